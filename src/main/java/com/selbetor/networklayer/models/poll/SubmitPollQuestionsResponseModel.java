/*
 * Holds the reply to a submitted answer: a status, a message, an error code, the question text,
 * the poll id and a list of Options, the same option type used when the poll was fetched. Unlike
 * GetPollQuestionsResponseModel, the options and the id sit directly on this object rather than
 * inside a Poll. All fields start null.
 */
package com.selbetor.networklayer.models.poll;

import java.util.ArrayList;

public class SubmitPollQuestionsResponseModel {
    private String Status;

    private String Message;

    private String QuestionText;

    private String ErrorCode;

    /**
     * Null until set. The getter hands back this same list without copying it, so a caller's edits
     * change this reply.
     */
    private ArrayList<Options> Options;

    private String PollId;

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

    public String getQuestionText ()
    {
        return QuestionText;
    }

    public void setQuestionText (String QuestionText)
    {
        this.QuestionText = QuestionText;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public ArrayList<Options> getOptions ()
    {
        return Options;
    }

    public void setOptions (ArrayList<Options> Options)
    {
        this.Options = Options;
    }

    public String getPollId ()
    {
        return PollId;
    }

    public void setPollId (String PollId)
    {
        this.PollId = PollId;
    }

    @Override
    public String toString()
    {
        // The ArrayList prints each Options entry through that class's toString, which shows the
        // id and title.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", QuestionText = "+QuestionText+", ErrorCode = "+ErrorCode+", Options = "+Options+", PollId = "+PollId+"]";
    }
}
