/*
 * Holds one investment contract as eight string fields (id, name, investor, type, amount, start
 * date, end date, status), each set and read through its own accessor pair. Every value, including
 * the amount and the two dates, is kept as raw text with no parsing, format check or cross-field
 * rule, so callers must do any conversion themselves.
 */
package com.dalnovo.Sharka.Dev.investment;

public class Contract {

    private String ContractId;

    private String ContractName;

    private String InvestorName;

    private String ContarctType;

    /**
     * Kept as a string, so arithmetic or sorting needs an explicit parse by the caller; a fresh
     * instance holds null here until the setter runs.
     */
    private String Amount;

    /**
     * No date format is enforced; whatever string the setter receives is returned unchanged by the
     * getter.
     */
    private String ContractStartDate;

    private String ContractEndDate;

    private String ContractStatus;

    public String getContractId() {
        return ContractId;
    }

    public void setContractId(String contractId) {
        ContractId = contractId;
    }

    public String getContractName() {
        return ContractName;
    }

    public void setContractName(String contractName) {
        ContractName = contractName;
    }

    public String getInvestorName() {
        return InvestorName;
    }

    public void setInvestorName(String investorName) {
        InvestorName = investorName;
    }

    public String getContarctType() {
        return ContarctType;
    }

    public void setContarctType(String contarctType) {
        ContarctType = contarctType;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getContractStartDate() {
        return ContractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        ContractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return ContractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        ContractEndDate = contractEndDate;
    }

    public String getContractStatus() {
        return ContractStatus;
    }

    public void setContractStatus(String contractStatus) {
        ContractStatus = contractStatus;
    }
}
