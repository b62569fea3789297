package com.selbetor.networklayer.models.happiness;

import java.io.Serializable;

/**
 * The feedback question of a module with its three answers (sad, neutral, happy, in that
 * order); serializable because it is handed to the feedback screen.
 */
public class HappinessQuestionResponseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String Status;
    private boolean IsActive;
    private String QuestionID;
    private String Question;
    private Options[] Options;

    public String getStatus() {
        return Status;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestion() {
        return Question;
    }

    public Options[] getOptions() {
        return Options;
    }
}
