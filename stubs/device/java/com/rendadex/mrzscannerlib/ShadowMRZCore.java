// Stands in for the MRZ scanner vendor's native library (libmrz-native-lib, not to be had): a
// Robolectric shadow of MRZCore's native methods. The licence registration always refuses, and an
// unlicensed scanner reads nothing from a frame.
package com.rendadex.mrzscannerlib;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.rendadex.mrzscannerlib.MRZCore", isInAndroidSdk = false)
public class ShadowMRZCore {
    /** What the registration answers: the key is not a licence. */
    public static final int LICENCE_REFUSED = -1;

    @Implementation
    protected static int registerWithLicenseKey(Context context, String licenseKey, String userKey, String className, String packageName) {
        return LICENCE_REFUSED;
    }

    /** No licence id for an unknown key. */
    @Implementation
    protected static String getLid(String licenseKey) {
        return "-2";
    }

    /** Nothing cached from the vendor, so no usage report is due. */
    @Implementation
    protected static long shouldCallBack(String cache) {
        return 0;
    }

    @Implementation
    protected static String mrzString(long matAddr, int[] cornerArray, boolean isCameraImage, String tessDataFolder, boolean checkDigits,
                                      boolean doDeskew, boolean doFilter, float x, float y, float w, float h, int scanStage, boolean debugMode) {
        return "";
    }

    @Implementation
    protected static int[] findDocumentImageNative(long matAddr, boolean requiresPortrait) {
        return new int[0];
    }
}
