// Stand-in for Umeng feedback (com.umeng.fb), under the obfuscated name the app calls: the feedback agent, whose b()
// gives the app's default feedback conversation, kept for the life of the process.
package com.umeng.fb;

import android.content.Context;

public class a_2 {
    private static com.umeng.fb.d.a_2 defaultConversation;

    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** The default conversation, made on first use. */
    public com.umeng.fb.d.a_2 b() {
        synchronized (a_2.class) {
            if (defaultConversation == null) {
                defaultConversation = new com.umeng.fb.d.a_2(context == null ? null : context.getPackageName());
            }
            return defaultConversation;
        }
    }
}
