package com.selbetor.networklayer.models.physical_planning_statement;

import java.io.Serializable;

/**
 * This class provides the model for EmPost Details
 */
public class EmpostList implements Serializable {
    /**
     * Implements Serializable but declares no serialVersionUID, so the runtime derives one from
     * the class shape. Adding, removing or renaming a field changes it, and objects serialized
     * before the change then fail to read back. All six fields are Strings, which are Serializable
     * themselves, so no extra handling is needed. There is no toString, so printing this shows
     * only Object's class name and hash code.
     */
    private String cusMailingAddress;
    private String cusSpecialInstruction;
    /**
     * There are two separate telephone fields; nothing here requires either to be set or checks
     * its format.
     */
    private String cusTelephoneOne;
    private String cusTelephoneTwo;
    private String customerName;
    private String emirates;

    /**
     * getCusMailingAddress() returns @value cusMailingAddress
     *
     * @return String
     */
    public String getCusMailingAddress() {
        return cusMailingAddress;
    }

    /**
     * setCusMailingAddress() sets @value cusMailingAddress
     *
     * @param cusMailingAddress - Field cusMailingAddress
     */
    public void setCusMailingAddress(String cusMailingAddress) {
        // Stored as given; null and empty text are accepted.
        this.cusMailingAddress = cusMailingAddress;
    }

    /**
     * getCusSpecialInstruction() returns @value cusSpecialInstruction
     *
     * @return String
     */
    public String getCusSpecialInstruction() {
        return cusSpecialInstruction;
    }

    /**
     * setCusSpecialInstruction() sets @value cusSpecialInstruction
     *
     * @param cusSpecialInstruction - Field cusSpecialInstruction
     */
    public void setCusSpecialInstruction(String cusSpecialInstruction) {
        this.cusSpecialInstruction = cusSpecialInstruction;
    }

    /**
     * getCusTelephoneOne() returns @value cusTelephoneOne
     *
     * @return String
     */
    public String getCusTelephoneOne() {
        return cusTelephoneOne;
    }

    /**
     * setCusTelephoneOne() sets @value cusTelephoneOne
     *
     * @param cusTelephoneOne - Field cusTelephoneOne
     */
    public void setCusTelephoneOne(String cusTelephoneOne) {
        this.cusTelephoneOne = cusTelephoneOne;
    }

    /**
     * getCusTelephoneTwo() returns @value cusTelephoneTwo
     *
     * @return String
     */
    public String getCusTelephoneTwo() {
        return cusTelephoneTwo;
    }

    /**
     * setCusTelephoneTwo() sets @value cusTelephoneTwo
     *
     * @param cusTelephoneTwo - Field cusTelephoneTwo
     */
    public void setCusTelephoneTwo(String cusTelephoneTwo) {
        this.cusTelephoneTwo = cusTelephoneTwo;
    }

    /**
     * getCustomerName() returns @value customerName
     *
     * @return String
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * setCustomerName() sets @value customerName
     *
     * @param customerName - Field customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * getEmirates() returns @value emirates
     *
     * @return String
     */
    public String getEmirates() {
        return emirates;
    }

    /**
     * setEmirates() sets @value emirates
     *
     * @param emirates - Field emirates
     */
    public void setEmirates(String emirates) {
        this.emirates = emirates;
    }
}
