package cn.tellazo.yankercare.Utils;

import android.text.TextUtils;

import cn.tellazo.base.utils.SPUtils;

import java.util.Locale;

/**
 * The app language chosen by the user: "zh", "en" or "es".
 */
public class LocalStore {
    private static final String APP_LANGUAGE = "app_language";

    /**
     * Until a language is chosen, the device language when it is one of the three, else "en".
     */
    public static String getAppLanguageName() {
        String language = SPUtils.getInstance().getString(APP_LANGUAGE);
        // An empty stored value counts as none chosen.
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
            // Any other device language falls back to English. The fallback is not stored, so it
            // follows later device changes.
            if (!language.equals("zh") && !language.equals("es")) {
                language = "en";
            }
        }
        return language;
    }

    public static void setAppLanguage(String language) {
        SPUtils.getInstance().put(APP_LANGUAGE, language);
    }
}
