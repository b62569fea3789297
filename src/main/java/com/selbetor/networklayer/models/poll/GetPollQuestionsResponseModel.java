/*
 * Holds the result of a poll-questions call: a status, a message, an error code and one nested
 * Poll object, each read and written through plain accessors. The Poll in turn carries the title,
 * the id and the list of Options.
 */
package com.selbetor.networklayer.models.poll;

public class GetPollQuestionsResponseModel {
    private String Status;

    private String Message;

    private Poll Poll;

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

    public Poll getPoll ()
    {
        // Returns the stored Poll reference itself, not a copy. It is null if none was set, so
        // callers must check it before reading its options.
        return Poll;
    }

    public void setPoll (Poll Poll)
    {
        this.Poll = Poll;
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
        // The concatenation calls Poll.toString, which prints its options list, so the whole
        // nested tree appears in one string.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", Poll = "+Poll+", ErrorCode = "+ErrorCode+"]";
    }
}
