/*
 * Typed accessors over one private SharedPreferences file, where several names map to the same key
 * so that different screens can use their own. Reads return a default when a key is absent. Writes
 * use apply, which updates memory at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "prefFile" preferences: the ad switch from the remote config ("isAppAds"), whether
 * the permission setup is done ("checkedPermission") and whether a language is still to be chosen
 * ("isLanguageClicked", true until one is saved).
 */
public class AppPreferences {
    public final SharedPreferences preferences;
    /**
     * Stored for callers; none of the accessors here read it.
     */
    public final int kind;

    public AppPreferences(Context context) {
        this(context, 0);
    }

    public AppPreferences(Context context, int kind) {
        this.preferences = context.getSharedPreferences("prefFile", Context.MODE_PRIVATE);
        // target and getSharedPreferences expose this same instance, so edits through any of them
        // land in one file.
        this.target = preferences;
        this.kind = kind;
    }

    public boolean isAdEnabled() {
        // Defaults to false, so ads stay off until the remote config has stored true.
        return preferences.getBoolean("isAppAds", false);
    }

    public boolean isAdsEnabled() {
        return isAdEnabled();
    }

    public boolean shouldShowAds() {
        return isAdEnabled();
    }

    public Boolean getPermissionGranted() {
        return preferences.getBoolean("checkedPermission", false);
    }

    public Boolean isSetupDone() {
        return getPermissionGranted();
    }

    public Boolean getLanguagePending() {
        // Defaults to true, so a fresh install counts as still needing a language.
        return preferences.getBoolean("isLanguageClicked", true);
    }

    /**
     * setFlag and clearPendingState both end here; clearPendingState always writes false.
     */
    public void setLanguagePending(Boolean pending) {
        preferences.edit().putBoolean("isLanguageClicked", pending).apply();
    }

    public void clearPendingState() {
        setLanguagePending(Boolean.FALSE);
    }

    // --- onboarding: the names the splash, language and permission screens read ---
    public final SharedPreferences target;

    public Boolean getCheckedPermission() {
        return getPermissionGranted();
    }

    /** Leaving the permission screen with the permissions granted: the setup is done. */
    public void onExit() {
        preferences.edit().putBoolean("checkedPermission", true).apply();
    }

    // --- switchboards (ClickHandler.kt kind 3): a language row tap clears the language-pending flag ---
    public void setFlag(Boolean flag) {
        setLanguagePending(flag);
    }

    // --- compose sheet: the chosen SIM, as its slot index and subscription id, as text ---
    public String getSimSlot() {
        // Returns an empty string until setSelectedSimSlot stores a slot.
        return preferences.getString("sim_slot", "");
    }

    public String getSelectedSimSlot() {
        return getSimSlot();
    }

    public String getSelectedSim() {
        return getSimSlot();
    }

    public void setSelectedSimSlot(String slot) {
        preferences.edit().putString("sim_slot", slot).apply();
    }

    /** "-1" until a SIM is chosen: the SMS library then sends through the phone's default SIM. */
    public String getSubscriptionId() {
        return preferences.getString("subscription_id", "-1");
    }

    public String getSimPreference() {
        return getSubscriptionId();
    }

    public int getPriority() {
        // With the default "-1" this returns -1; a stored id that is not an integer makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(getSubscriptionId());
    }

    public void setSelectedSubscriptionId(String id) {
        preferences.edit().putString("subscription_id", id).apply();
    }

    // --- fun tools: native ad unit of the text-art and decoration lists ---
    public String getAdUnitId() {
        // The default is the key name itself, so an unset unit reads back as "nativeAdsFour".
        return preferences.getString("nativeAdsFour", "nativeAdsFour");
    }

    // --- splash ad: SplashActivityTask reads the prefs as sharedPreferences ---
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }
}
