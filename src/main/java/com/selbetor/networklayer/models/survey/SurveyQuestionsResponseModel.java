/*
 * Wraps a reply that may carry a Survey together with Status, Message and ErrorCode strings.
 * Nothing here checks Status or fills in a default Survey. A caller that reaches into
 * getSurvey().getQuestions() must therefore test getSurvey() for null first, or it will throw
 * NullPointerException.
 */
package com.selbetor.networklayer.models.survey;

@SuppressWarnings("SpellCheckingInspection")
public class SurveyQuestionsResponseModel {
    private String Status;
    private Survey Survey;

    private String Message;

    private String ErrorCode;

    public SurveyQuestionsResponseModel(){
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public Survey getSurvey (){
        return Survey;
    }

    public void setSurvey(Survey Survey){
        this.Survey = Survey;
    }

    public String getMessage (){
        return Message;
    }

    public void setMessage (String Message){
        this.Message = Message;
    }
    public String getErrorCode (){
        return ErrorCode;
    }
    public void setErrorCode (String ErrorCode){
        this.ErrorCode = ErrorCode;
    }
    @Override
    public String toString(){
        return "ClassPojo [Status = "+Status+", Survey = "+Survey+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
