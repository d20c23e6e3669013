/*
 * A mutable holder for one chat message: who sent it, its text, whether it is incoming, its read
 * flag, its tag and a timestamp. The timestamp is in milliseconds, since ChatStore turns it into a
 * Date directly. read and tag can only be set; the class never returns them.
 */
package com.torlerel.message;

/**
 * A Message entity.
 */
public class Message {

    private String user = null;
    private boolean incoming;
    private String text = null;
    private boolean read = false;
    private String tag = null;
    /**
     * Stays 0 until it is set, and 0 maps to the epoch when ChatStore stores the message.
     */
    private long timestamp = 0;

    public String getUser() {
        return user;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public String getText() {
        return text;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
