package com.selsavex.zxpt.user.exception;

/**
 * Thrown when a caller hands over a parameter that cannot be used, such as a request intent
 * without a request action.
 */
public class IllegalParamException extends RuntimeException {

    public IllegalParamException(String message) {
        super(message);
    }
}
