package com.hyphenate.chat;

/** Stand-in for Easemob's chat message (com.hyphenate): its type, body and time. */
public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private final Type type;
    private final Object body;
    private final long time;

    public Message(Type type, Object body, long time) {
        this.type = type;
        this.body = body;
        this.time = time;
    }

    public Type getType() {
        return type;
    }

    public Object body() {
        return body;
    }

    public long messageTime() {
        return time;
    }
}
