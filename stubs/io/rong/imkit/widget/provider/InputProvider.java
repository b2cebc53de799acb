// Stand-in for RongCloud IM kit (io.rong.imkit): the base of the conversation screen's input extensions. An
// extension is bound to the ConversationFragment it was tapped in, can start an activity for a result there and
// sends what it produced into that conversation.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.MessageContent;

public abstract class InputProvider {
    private final RongContext context;
    private ConversationFragment fragment;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    /**
     * Set by the fragment before it hands a tap or an activity result to this provider.
     */
    public void setCurrentFragment(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public ConversationFragment getCurrentFragment() {
        return fragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(this, intent, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Sends the content into the conversation of the current fragment.
     */
    protected void sendMessage(MessageContent content) {
        if (fragment != null && RongIM.getInstance() != null) {
            RongIM.getInstance().sendMessage(fragment.getConversationType(), fragment.getTargetId(), content);
        }
    }

    public abstract static class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }

        /** The label of the extension's button. */
        public abstract CharSequence getPluginTitle(Context context);

        public abstract void onPluginClick(View view);
    }
}
