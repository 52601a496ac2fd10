/*
 * Holds the DataStore key for the stored county and the language helpers. saveLanguage keeps a tag
 * in the "textMessaging" preferences; applyLocale then makes it the process default and sets it on
 * this context's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Locale;

/** The app language: applies a saved language tag to a context's resources. */
public final class PreferenceKeys {
    /** The DataStore key ValueStoringCoroutine writes the user's county under. */
    public static final Preferences.Key<String> userCountyKey = PreferencesKeys.stringKey("userCounty");

    /** An empty or missing tag means no app-specific locale: the context keeps the system one. */
    public static void applyLocale(Context context, String languageTag) {
        if (languageTag == null || languageTag.isEmpty()) {
            return;
        }
        Locale locale = Locale.forLanguageTag(languageTag);
        // setDefault changes the default for the whole process, so default-locale formatting
        // follows the tag too, for a tag such as "fr" or "pt-BR".
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // --- onboarding: the language screens ---
    /** Stores the chosen language tag where BaseActivity reads it, and applies it to this context now. */
    public static void saveLanguage(Context context, String languageTag) {
        // Mode 0 is MODE_PRIVATE, and apply writes in the background while the locale takes effect
        // at once. An empty tag is still stored but applies nothing.
        context.getSharedPreferences("textMessaging", 0).edit().putString("AppLanguageCode", languageTag).apply();
        applyLocale(context, languageTag);
    }
}
