/*
 * Stores the signed-in user's profile and login details as strings in the "com.dalnovo.Sharka"
 * preferences through GlobalUtils, and reads device identifiers. The profile is saved as Gson JSON
 * and parsed back on every read, so getUsername always reflects the stored copy rather than a
 * field held in memory. Logout through removeUserProfileJSON blanks the profile and the user id
 * and clears the controller's userName, but keeps the last logged-in username.
 */
package com.dalnovo.Sharka.manager;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.selbetor.utils.network.GsonUtil;

public class UserManager {
    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserModel user;

    /**
     * save the user profile as json string in shared preferences
     * @param user UserModel
     */
    public void cacheUserProfileJSON(UserModel user) {
        // Also records this user's username as the last logged-in user and as the session's.
        String json = GsonUtil.getStringFromObject(user);
        GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.full_user_model", json);
        setLoggedInUser(user.getUsername());
        SharkaController.userName = user.getUsername();

    }

    /**
     * This key is kept across logout, since removeUserProfileJSON does not touch it.
     */
    public void setLoggedInUser(String username) {
        GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.lastloggedinuser", username);
    }

    public String getLastLoggedInUser() {
        return GlobalUtils.getPrefenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.lastloggedinuser");
    }
    /**
     * remove user profile string from shared preferences
     */
    public void removeUserProfileJSON() {
        // An empty string, not removal, marks that there is no profile; getUserProfileJSON treats
        // empty the same as missing and returns null.
        GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.full_user_model", "");
        setUserIDPreference("");
        SharkaController.userName = null;
    }

    /**
     * get the user profile as json string in shared preferences
     * @return UserModel object
     */
    public UserModel getUserProfileJSON() {
        String json = GlobalUtils.getPrefenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.full_user_model");
        UserModel userModel = null;
        // Null or empty JSON means no stored user, so null is returned without calling Gson.
        if (json != null && json.length() > 0) {
            userModel = GsonUtil.getObjectFromString(json, UserModel.class);
        }
        return userModel;
    }

    public String getUsername() {
        // Parses the full profile on each call and returns null when no profile is stored.
        UserModel user = getUserProfileJSON();
        if (user != null) {
            return user.getUsername();
        }
        return null;
    }

    /**
     * removeUserProfileJSON calls this with an empty string to clear the id.
     */
    public void setUserIDPreference(String id) {
        GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.userID", id);
    }

    public String getUserIDPreference() {
        return GlobalUtils.getPrefenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "com.dalnovo.sharka.userCache.userID");
    }

    public String getDeviceUDID(Context context) {
        // SharkaNotificationManager sends this value as the serial_number request parameter.
        return Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** gets the device ID reported by the TelephonyManager **/
    public String getSerialNumber(Context context) {
        String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        return imei;
    }

    public boolean isUserLoggedIn() {
        // On the first call, with nothing stored, the flag is initialised to "false" and false is
        // returned.
        String saved = GlobalUtils.getPrefenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "login_flag");
        boolean login = false;
        if(saved == null){
            GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "login_flag", Boolean.toString(login));
        } else {
            // Boolean.parseBoolean gives true only for "true", ignoring case; any other stored
            // text reads as false.
            login = Boolean.parseBoolean(GlobalUtils.getPrefenceKey(SharkaController.getInstance().getApplicationContext(), "com.dalnovo.Sharka", "login_flag"));
        }
        return login;
    }
}
