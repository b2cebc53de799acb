// Stand-in for RongCloud IM (io.rong.imlib): the base of every message body (text, rich content, image, location).
package io.rong.imlib.model;

import java.io.Serializable;

/**
 * Serializable, so a message body can travel in an Intent extra.
 */
public abstract class MessageContent implements Serializable {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
