// Stand-in for Umeng feedback (com.umeng.fb): the feedback agent, whose getDefaultConversation() gives the app's
// default feedback conversation, kept for the life of the process.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
    private static Conversation defaultConversation;

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** The default conversation, made on first use. */
    public Conversation getDefaultConversation() {
        synchronized (FeedbackAgent.class) {
            if (defaultConversation == null) {
                defaultConversation = new Conversation(context == null ? null : context.getPackageName());
            }
            return defaultConversation;
        }
    }
}
