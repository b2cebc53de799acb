/*
 * RongIM calls each method on a tap inside a conversation, and the returned boolean tells it
 * whether the app has consumed the tap.
 */
package com.selsavex.zxpt.user.manager.rongcloud.listener;

import android.content.Context;
import android.view.View;

import com.selsavex.zxpt.user.navigation.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

/**
 * A tapped location message opens the map screen on that place; other taps keep RongIM's own
 * handling.
 */
public class ConversationBehaviorHandler implements RongIM.ConversationBehaviorListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo) {
        // Portrait taps are never consumed here.
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        if (message.getContent() instanceof LocationMessage) {
            // Passing the content lets the map screen show the sent place; RongLocationProvider
            // opens the same screen with null to pick one instead.
            ActivityNavigator.getInstance().openSOSOLocation(context, message.getContent());
            return true;
        }
        return false;
    }
}
