package com.selbetor.networklayer.models.registration.required_documents;

/**
 * Answer of GetRequiredDocumentsForRegistration: Status "0" means Registration holds the links.
 */
public class GetRequiredDocumentResponseModel {
    private String Status;
    private Registration registration;

    public String getStatus() {
        return Status;
    }

    public Registration getRegistration() {
        return registration;
    }

    /**
     * Links to the terms, the privacy policy and the official letter template.
     */
    public static class Registration {
        private String termsConditions;
        private String privacyPolicy;
        private String templateUrl;

        public String getTermsConditions() {
            return termsConditions;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getTemplateUrl() {
            return templateUrl;
        }
    }
}
