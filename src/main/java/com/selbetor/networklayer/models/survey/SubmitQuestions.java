/*
 * Pairs a question id with the answer text given for it. Both are plain strings, stored without
 * parsing or checks, and unlike most of the survey models this class does not implement
 * Serializable.
 */
package com.selbetor.networklayer.models.survey;

@SuppressWarnings("SpellCheckingInspection")
public class SubmitQuestions {

    private String QuestionId;

    private String AnswerText;

    public String getQuestionId ()
    {
        return QuestionId;
    }

    public void setQuestionId (String QuestionId)
    {
        this.QuestionId = QuestionId;
    }

    public String getAnswerText ()
    {
        return AnswerText;
    }

    public void setAnswerText (String AnswerText)
    {
        this.AnswerText = AnswerText;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [QuestionId = "+QuestionId+", AnswerText = "+AnswerText+"]";
    }
}
