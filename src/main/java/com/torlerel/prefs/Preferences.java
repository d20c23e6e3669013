/*
 * Reads and writes the user's settings in the app's default SharedPreferences. Each setter opens a
 * new editor, writes one key and commits it synchronously before returning. Getters fall back to
 * fixed defaults when a key is missing.
 */
package com.torlerel.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;


    public static String KEY_USERNAME = "iChat.username";
    public static String KEY_NEW_INTERFACE = "iChat.newinterface";
    public static String KEY_AVATAR_URI = "iChat.uri_avatar";

    public static String KEY_PASSWORD = "iChat.password";

    public Preferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
    /**
     * Each setter replaces the editor field with a fresh editor, so nothing is left pending
     * between calls.
     */
    public void setUsername(String username) {
        editor = prefs.edit();
        editor.putString(KEY_USERNAME, username);
        editor.commit();
    }
    public void setNewInterface(boolean newInterface) {
        editor = prefs.edit();
        editor.putBoolean(KEY_NEW_INTERFACE, newInterface);
        editor.commit();
    }
    public boolean isNewInterface() {
        // When the key has never been written, the new interface counts as enabled.
        return prefs.getBoolean(KEY_NEW_INTERFACE, true);
    }
    public String getUsername() {
        // Returns a fixed placeholder name until a username has been saved.
        return prefs.getString(KEY_USERNAME, "Miley Cyrus");
    }
    public void setAvatarUri(String avatarUri) {
        editor = prefs.edit();
        editor.putString(KEY_AVATAR_URI, avatarUri);
        editor.commit();
    }
    public String getAvatarUri() {
        // Returns null when no avatar has been chosen; callers check for this before decoding an
        // image.
        return prefs.getString(KEY_AVATAR_URI, null);
    }
}
