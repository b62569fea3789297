package com.dalnovo.Sharka.util;

/**
 * Form field checks.
 */
public class ValidationUtils {

    /**
     * True when the text is missing or holds only white space, i.e. a required field is not
     * filled.
     */
    public static boolean isRequired(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
