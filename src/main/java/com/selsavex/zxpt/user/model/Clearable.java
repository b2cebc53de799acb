package com.selsavex.zxpt.user.model;

/**
 * A model whose content can be released once the screen that showed it is done with it
 * (ResultReceiver.clearPending clears the results it kept).
 */
public interface Clearable {

    void clear();
}
