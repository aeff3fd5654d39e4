/*
 * Lazily creates one shared ConfigManager with double-checked locking, and opens the private
 * "config" SharedPreferences on the first call that finds the static field unset; later calls
 * reuse both, whatever context they pass.
 */
package app.wifi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
    public static SharedPreferences preferences;


    public static ConfigManager instance;

    public ConfigManager() {}


    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }

        if (preferences == null) {
            preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        return instance;
    }
}
