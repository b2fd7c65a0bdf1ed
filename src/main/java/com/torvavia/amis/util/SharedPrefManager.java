/*
 * Keeps the signed-in user's profile and a border-trader flag in one private SharedPreferences
 * file, and ends the session. writeUserInfo and setisBorderTrader save values with apply, while
 * getUser and isBorderTrader read them back with fallbacks. logout wipes the whole file and
 * restarts at the login screen. Every method reaches the file through the Activity held in the
 * static mCtx, so a constructor call must have stored one before any method runs.
 */
package com.torvavia.amis.util;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torvavia.amis.activity.LoginActivity;
import com.torvavia.amis.model.Userprofile;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "ltesharedpref";
    private static final String KEY_ID = "keyId";
    private static final String KEY_FULL_NAME = "keyFullName";
    private static final String KEY_USER_NAME = "keyUserName";
    private static final String KEY_TRADE_POINT_ID = "keyTradePointId";
    private static final String KEY_TRADE_POINT_NAME = "keyTradePointName";
    private static final String KEY_COUNTRY = "keyCountry";
    private static final String KEY_COUNTRY_ID = "keyCountryId";
    private static final String KEY_POINT_TYPE = "keyPointName";
    private static final String KEY_CURRENCY = "keyCurrency";
    private static final String KEY_PHONE = "keyPhone";
    private static final String KEY_EMAIL = "keyEmail";
    private static final String KEY_TOKEN = "keyToken";
    private static final String KEY_IS_WAITING_FOR_SMS = "IsWaitingForSms";
    private static final String KEY_IS_BORDER_TRADER = "keyBorderTrader";

    private static SharedPrefManager mInstance;
    private static Activity mCtx;


    public SharedPrefManager(Activity context) {
        mCtx = context;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their argument, so
     * mCtx keeps the Activity stored by the most recent constructor call.
     */
    public static synchronized SharedPrefManager getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    public void setisBorderTrader(boolean isBorderTrader){
        SharedPreferences userPref = mCtx.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = userPref.edit();
        prefEditor.putBoolean(KEY_IS_BORDER_TRADER, isBorderTrader);
        prefEditor.apply();
    }

    /**
     * Returns false when the flag was never set or after logout has cleared it.
     */
    public boolean isBorderTrader(){
        SharedPreferences userPref = mCtx.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);
        return userPref.getBoolean(KEY_IS_BORDER_TRADER, false);
    }

    /**
     * Every profile field goes into one editor; apply updates the in-memory values at once and
     * writes to disk in the background, so a getUser right after already sees them.
     */
    public void writeUserInfo(Userprofile newUser) {
        SharedPreferences userPref = mCtx.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = userPref.edit();

        prefEditor.putInt(KEY_ID, newUser.getId());
        prefEditor.putString(KEY_FULL_NAME, newUser.getFullName());
        prefEditor.putString(KEY_USER_NAME, newUser.getUsername());
        prefEditor.putInt(KEY_TRADE_POINT_ID, newUser.getTradePointId());
        prefEditor.putString(KEY_TRADE_POINT_NAME, newUser.getTradePointName());
        prefEditor.putString(KEY_COUNTRY, newUser.getCountry());
        // A null country id is saved as -1, the same value getUser returns when the key is absent,
        // so the two cases read back alike.
        prefEditor.putInt(KEY_COUNTRY_ID, newUser.getCountryId() == null ? -1 : newUser.getCountryId());
        prefEditor.putString(KEY_POINT_TYPE, newUser.getTradePointType());
        prefEditor.putString(KEY_CURRENCY, newUser.getCurrency());
        prefEditor.putString(KEY_PHONE, newUser.getPhone());
        prefEditor.putString(KEY_EMAIL, newUser.getEmail());
        prefEditor.apply();
    }

    /**
     * Builds a profile from the stored values; keys never written come back as -1 for ints and
     * null for strings, so after logout every field holds its fallback.
     */
    public Userprofile getUser() {
        SharedPreferences userPref = mCtx.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);

        return new Userprofile(
                userPref.getInt(KEY_ID, -1),
                userPref.getString(KEY_FULL_NAME, null),
                userPref.getString(KEY_USER_NAME, null),
                userPref.getInt(KEY_TRADE_POINT_ID, -1),
                userPref.getString(KEY_TRADE_POINT_NAME, null),
                userPref.getString(KEY_COUNTRY, null),
                userPref.getInt(KEY_COUNTRY_ID, -1),
                userPref.getString(KEY_POINT_TYPE, null),
                userPref.getString(KEY_CURRENCY, null),
                userPref.getString(KEY_PHONE, null),
                userPref.getString(KEY_EMAIL, null));
    }

    /**
     * Clears all keys, including the border-trader flag, then opens LoginActivity with a "finish"
     * extra.
     */
    public void logout() {
        SharedPreferences userPref = mCtx.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = userPref.edit();
        prefEditor.clear();
        prefEditor.apply();
        Intent intent = new Intent(mCtx, LoginActivity.class);
        intent.putExtra("finish", true);
        // NEW_TASK with CLEAR_TASK starts LoginActivity as the root of a fresh task and drops
        // every activity stacked before it, so Back cannot return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        mCtx.startActivity(intent);
        // Finishes the Activity held in mCtx, which is the one stored at construction and not
        // necessarily the caller.
        mCtx.finish();
    }
}
