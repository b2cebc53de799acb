package com.selsavex.zxpt.user.exception;

/**
 * Thrown when something is used before what it depends on has been set up, such as a request
 * action that no request class serves.
 */
public class InitializationNotCompleteException extends RuntimeException {

    public InitializationNotCompleteException(String message) {
        super(message);
    }
}
