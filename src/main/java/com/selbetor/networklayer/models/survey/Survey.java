/*
 * Groups a survey id with its list of Questions. The id stays a string until getSurveyIdInt parses
 * it, and the list stays null until setQuestions is called.
 */
package com.selbetor.networklayer.models.survey;

import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
public class Survey
{
    private ArrayList<Questions> Questions;

    private String SurveyId;

    public Survey(){
    }

    public ArrayList<Questions> getQuestions(){
        return Questions;
    }

    /**
     * A null id gives -1 and "15" gives 15. A non-numeric id throws NumberFormatException.
     */
    public Integer getSurveyIdInt() {
        return (SurveyId != null ? new Integer(SurveyId) : new Integer(-1));
    }

    public void setQuestions(ArrayList<Questions> Questions){
        this.Questions = Questions;
    }
    public String getSurveyId(){
        return SurveyId;
    }
    public void setSurveyId(String SurveyId){
        this.SurveyId = SurveyId;
    }
    @Override
    public String toString(){
        return "ClassPojo [Questions = "+Questions+", SurveyId = "+SurveyId+"]";
    }
}
