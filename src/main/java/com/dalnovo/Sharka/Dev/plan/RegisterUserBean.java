/*
 * Plain holder of the three registration values, each null until its setter runs. No setter checks
 * the e-mail or mobile number format or trims the text.
 */
package com.dalnovo.Sharka.Dev.plan;

/**
 * The plan-with-us registration form: name, e-mail and mobile.
 */
public class RegisterUserBean {
    private String name;
    private String email;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
