package com.dalnovo.Sharka.exception;

/**
 * The server answered with no data.
 */
public class NoDataException extends ApplicationException {

    public NoDataException(int code) {
        super(code);
    }
}
