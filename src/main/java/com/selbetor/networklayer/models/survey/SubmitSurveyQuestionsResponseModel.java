/*
 * Holds the reply to a survey submission as three strings, Status, Message and ErrorCode, stored
 * unchanged. Nothing here interprets them, so callers decide which Status values count as success.
 */
package com.selbetor.networklayer.models.survey;

@SuppressWarnings("SpellCheckingInspection")
public class SubmitSurveyQuestionsResponseModel {

    private String Status;

    private String Message;

    private String ErrorCode;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    @Override
    public String toString()
    {
        // Fields that are null are printed as the word null.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
