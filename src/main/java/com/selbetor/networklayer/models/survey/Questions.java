/*
 * Holds one survey question: its id, type, title, Mandatory value, the answer text set for it, and
 * its list of Options. The id and type are kept as strings, and the ...Int getters turn them into
 * numbers only when they are called.
 */
package com.selbetor.networklayer.models.survey;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
public class Questions implements Serializable
{
    private String Mandatory;

    private String AnswerText;

    private String QuestionType;

    private String QuestionId;

    /**
     * The list is stored and returned by reference, so changes made through the list passed to
     * setOptions or returned by getOptions show up here. It is null until setOptions is called.
     */
    private ArrayList<Options> Options;

    private String QuestionTitle;

    public String getMandatory() {
        return Mandatory;
    }

    public void setMandatory(String mandatory) {
        Mandatory = mandatory;
    }

    public String getAnswerText() {
        return AnswerText;
    }

    public void setAnswerText(String answerText) {
        AnswerText = answerText;
    }

    public String getQuestionType(){
        return QuestionType;
    }

    /**
     * This follows the same rule as the id getter: null gives -1, a numeric string such as "3"
     * gives 3, and anything else throws NumberFormatException.
     */
    public Integer getQuestionTypeInt() {
        return (QuestionType != null ? new Integer(QuestionType) : new Integer(-1));
    }
    public void setQuestionType(String QuestionType){
        this.QuestionType = QuestionType;
    }
    public String getQuestionId(){
        return QuestionId;
    }

    public Integer getQuestionIdInt() {
        return (QuestionId != null ? new Integer(QuestionId) : new Integer(-1));
    }
    public void setQuestionId(String QuestionId){
        this.QuestionId = QuestionId;
    }
    public ArrayList<Options> getOptions(){
        return Options;
    }
    public void setOptions(ArrayList<Options> Options){
        this.Options = Options;
    }
    public String getQuestionTitle(){
        return QuestionTitle;
    }
    public void setQuestionTitle(String QuestionTitle){
        this.QuestionTitle = QuestionTitle;
    }
    @Override
    public String toString(){
        return "ClassPojo [QuestionType = "+QuestionType+", QuestionId = "+QuestionId+", Options = "+Options+", QuestionTitle = "+QuestionTitle+"]";
    }
}
