// Stand-in for Umeng feedback (com.umeng.fb.model): Conversation, a feedback conversation.
package com.umeng.fb.model;

public class Conversation {
    private final String id;

    /** The user's replies, in the order added; sync() hands the unsent ones to the feedback service. */
    private final java.util.List<String> replies = new java.util.ArrayList<>();
    private int synced;

    public Conversation(String id) {
        this.id = id;
    }

    public synchronized void addUserReply(String text) {
        replies.add(text);
    }

    public synchronized void sync() {
        synced = replies.size();
    }

    /** The replies that sync() has sent. */
    public synchronized java.util.List<String> getSentReplies() {
        return new java.util.ArrayList<>(replies.subList(0, synced));
    }

    @Override
    public String toString() {
        return "Conversation{" + id + "}";
    }
}
