package com.dalnovo.Sharka.exception;

/**
 * An error reported by the server (a code or its message) or met while talking to it.
 */
public class ApplicationException extends Exception {

    public ApplicationException(int code) {
        super(String.valueOf(code));
    }

    public ApplicationException(String message) {
        super(message);
    }

    public static ApplicationException getApplicationException(Exception e) {
        ApplicationException exception = new ApplicationException(e.getMessage());
        exception.initCause(e);
        return exception;
    }
}
