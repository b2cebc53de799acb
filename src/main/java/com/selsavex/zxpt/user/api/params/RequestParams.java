package com.selsavex.zxpt.user.api.params;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request. Each kind knows its content type and writes itself to the connection;
 * toString gives the text that failures log as their post parameters.
 */
public abstract class RequestParams {

    public abstract String getContentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
