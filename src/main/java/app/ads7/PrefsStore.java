/*
 * Wraps one SharedPreferences file, named by prefsName, with a lazily created editor. putString
 * and remove stage changes, commit writes them synchronously and stamps the time under a fixed key
 * unless timestamps are disabled, and getString reads values back. With a null context, prefs
 * stays null, so writes are dropped and reads return an empty string.
 */
package app.ads7;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.StringUtils2;

import codec.StringDecoder;

public class PrefsStore {

    public String prefsName = "";
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean timestampDisabled = false;

    public PrefsStore(Context appContext,
                      String fileName,
                      String prefsName,
                      boolean unused,
                      boolean disableTimestamp) {
        this.prefsName = prefsName;
        this.context = appContext;
        timestampDisabled = disableTimestamp;
        if (context != null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    private void ensureEditor() {
        // The editor is created once and kept after commit, so later puts go through the same
        // editor.
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public boolean commit() {
        long timestamp = System.currentTimeMillis();
        // When nothing has been staged yet, the method reports success without writing.
        boolean commited = true;
        if (editor != null) {
            if (!timestampDisabled && prefs != null) {
                editor.putLong(StringDecoder.decode(new byte[]{117}, new byte[]{}), timestamp);
            }
            commited = editor.commit();
        }
        if (prefs != null && context != null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return commited;
    }

    public void putString(String key, String value) {
        // Empty keys and one fixed decoded key are skipped, so this method never writes under that
        // key.
        if (!StringUtils2.isEmpty(key) && !key.equals(StringDecoder.decode(new byte[]{-82}, new byte[]{}))) {
            ensureEditor();
            if (editor != null) {
                editor.putString(key, value);
            }
        }
    }

    public void remove(String key) {
        if (!StringUtils2.isEmpty(key) && !key.equals(StringDecoder.decode(new byte[]{-17}, new byte[]{-101, 6}))) {
            ensureEditor();
            if (editor != null) {
                editor.remove(key);
            }
        }
    }

    public String getString(String key) {
        if (prefs != null) {
            String value = prefs.getString(key, "");
            // A missing value and an empty value both come back as an empty string.
            if (!StringUtils2.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
