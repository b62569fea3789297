package com.selbetor.networklayer.models.notification_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo model for getting connection for NotificationGetDetailSuggestionResponseModel
 */
public class NotificationGetDetailSuggestionResponseModel {
    /**
     * Total, Status and ErrorCode are boxed, so a missing key leaves null. Unboxing that null to
     * an int throws NullPointerException.
     */
    @SerializedName("Total")
    @Expose
    private Integer Total;
    @SerializedName("Suggestion")
    @Expose
    private Suggestion Suggestion;
    @SerializedName("Status")
    @Expose
    private Integer Status;
    /**
     * Typed as Object, so Gson fills it with a String, Double, List or Map depending on the JSON.
     * Check the type before casting.
     */
    @SerializedName("Message")
    @Expose
    private Object Message;
    @SerializedName("ErrorCode")
    @Expose
    private Integer ErrorCode;

    /**
     * 
     * @return
     *     The Total
     */
    public Integer getTotal() {
        return Total;
    }

    /**
     * 
     * @param Total
     *     The Total
     */
    public void setTotal(Integer Total) {
        this.Total = Total;
    }

    /**
     * 
     * @return
     *     The Suggestion
     */
    public Suggestion getSuggestion() {
        return Suggestion;
    }

    /**
     * 
     * @param Suggestion
     *     The Suggestion
     */
    public void setSuggestion(Suggestion Suggestion) {
        this.Suggestion = Suggestion;
    }

    /**
     * 
     * @return
     *     The Status
     */
    public Integer getStatus() {
        return Status;
    }

    /**
     * 
     * @param Status
     *     The Status
     */
    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    /**
     * 
     * @return
     *     The Message
     */
    public Object getMessage() {
        return Message;
    }

    /**
     * 
     * @param Message
     *     The Message
     */
    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * 
     * @return
     *     The ErrorCode
     */
    public Integer getErrorCode() {
        return ErrorCode;
    }

    /**
     * 
     * @param ErrorCode
     *     The ErrorCode
     */
    public void setErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
    }


}
