// Stand-in for Umeng feedback (com.umeng.fb.d), under the obfuscated name the app uses: a feedback conversation.
package com.umeng.fb.d;

public class a_2 {
    private final String id;

    public a_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Conversation{" + id + "}";
    }
}
