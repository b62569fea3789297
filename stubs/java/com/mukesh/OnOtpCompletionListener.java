// Stands in for OtpView (com.mukesh, not served): told when the code is complete.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
