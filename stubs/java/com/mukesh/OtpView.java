// Stands in for OtpView (com.mukesh, not served): a plain EditText for a one-time code.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The code has itemCount characters (layout attribute app:itemCount, else android:maxLength, else 4); the
 * listener hears of it once that many are typed.
 */
public class OtpView extends EditText {
    private int itemCount = 4;
    private OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int maxLength = -1;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("itemCount".equals(attrs.getAttributeName(i))) {
                    itemCount = attrs.getAttributeIntValue(i, itemCount);
                    maxLength = -1;
                    break;
                } else if ("maxLength".equals(attrs.getAttributeName(i))) {
                    maxLength = attrs.getAttributeIntValue(i, -1);
                }
            }
            if (maxLength > 0) {
                itemCount = maxLength;
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        otpCompletionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (otpCompletionListener != null && text.length() == itemCount) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
