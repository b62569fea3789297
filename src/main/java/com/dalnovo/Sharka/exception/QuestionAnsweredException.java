package com.dalnovo.Sharka.exception;

/**
 * The server says the user has already answered this question.
 */
public class QuestionAnsweredException extends ApplicationException {

    public QuestionAnsweredException(int code) {
        super(code);
    }
}
