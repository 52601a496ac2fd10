/*
 * Turns the splash screen's JSON configuration response into stored settings. It fills the
 * activity's banner and subscription lists, sets static ad counters on AGMG_SplashActivity, and
 * writes values into two preference stores (counterPrefs and configPrefs). It then tells the
 * activity the outcome through onConfigLoaded or onConfigFailed. Empty input, a network error or
 * any JSONException all end in onConfigFailed. Parsing and writing happen in one pass, in order,
 * so a failure partway leaves earlier static fields, list entries and the banner preference
 * already changed.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.lanmetor.messages.smstexting.model.AGCA_BannerModel
import com.lanmetor.messages.smstexting.model.AGCA_SubscriptionModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Both callbacks cast responseHandler.target to AGMG_SplashActivity, so the wrapper must hold that
 * activity or every callback throws ClassCastException.
 */
class SplashDataResponseHandler internal constructor(val responseHandler: ObjectWrapper) :
    ResponseCallback<String>, ErrorListener {

    /**
     * The error itself is neither read nor logged, and it may be null; any network failure simply
     * becomes onConfigFailed.
     */
    override fun onErrorResponse(error: VolleyError?) {
        (responseHandler.target as AGMG_SplashActivity).onConfigFailed()
    }

    override fun onResponse(response: String?) {
        // A null response throws NullPointerException here, before the activity is told anything;
        // only a non-null empty string reaches the onConfigFailed branch below.
        val empty = response!!.isEmpty()
        // The activity is cast once and shared by the parsing code and the catch block.
        val activity = responseHandler.target as AGMG_SplashActivity
        if (!empty) {
            try {
                // Malformed text makes the JSONObject constructor throw JSONException, which the
                // catch below turns into onConfigFailed.
                val rootRes = JSONObject(response)

                // All five top-level keys are required; a missing key or a wrong type (an object
                // where an array is expected, or the reverse) throws JSONException before anything
                // is stored.
                val mgApp = rootRes.getJSONObject("apps")
                val mgVer = rootRes.getJSONObject("version")
                val mgAds = rootRes.getJSONObject("ads")

                val mgBanner = rootRes.getJSONArray("banner")
                val mgSub = rootRes.getJSONArray("subscription")

                // Every string read uses getString, so any absent key throws rather than falling
                // back to a default.
                val appPackage = mgApp.getString("app_package")
                val appEmail = mgApp.getString("app_email")
                val appStore = mgApp.getString("app_store")
                val appPrivacy = mgApp.getString("app_privacy")
                val appTerms = mgApp.getString("app_terms")

                // These flags are read as text and later stored with toBoolean, which gives true
                // only for "true" in any letter case; values such as "1" or "yes" are stored as
                // false.
                val appAds = mgVer.getString("app_ads")
                val appOpen = mgVer.getString("app_open")
                val appSubscription = mgVer.getString("app_subscription")
                val splashAds = mgVer.getString("splash_ads")
                val screenAds = mgVer.getString("screen_ads")
                val isReward = mgVer.getString("is_rewarded")
                // app_review is stored twice below, under both isAppReview and isActiveReview.
                val appReview = mgVer.getString("app_review")
                val appBanner = mgVer.getString("app_banner")

                // These static counters are assigned as soon as they are read, so if a later key
                // is missing they keep the new values even though onConfigFailed is called.
                AGMG_SplashActivity.adsCountOne = mgVer.getInt("ads_count_one")
                AGMG_SplashActivity.adsCountTwo = mgVer.getInt("ads_count_two")
                AGMG_SplashActivity.adsCountThree = mgVer.getInt("ads_count_three")
                AGMG_SplashActivity.adsCountFour = mgVer.getInt("ads_count_four")
                AGMG_SplashActivity.reviewCount = mgVer.getInt("review_count")

                // Unlike the other flags, app_update is later compared with == "true", which is
                // case-sensitive: "True" stores false for isAppUpdate, while the same text would
                // give true for a toBoolean flag.
                val isAppUpdate = mgVer.getString("app_update")
                val appUpdateTitle = mgVer.getString("update_title")
                val appUpdateDescription = mgVer.getString("update_description")
                val appUpdateButton = mgVer.getString("update_button")
                val appUpdateUrl = mgVer.getString("update_url")

                // Ad unit values are copied verbatim into configPrefs under camel-case keys, for
                // example banner_ads_one becomes bannerAdsOne.
                val bannerAdsOne = mgAds.getString("banner_ads_one")
                val bannerAdsTwo = mgAds.getString("banner_ads_two")
                val bannerAdsThree = mgAds.getString("banner_ads_three")
                val bannerAdsFour = mgAds.getString("banner_ads_four")
                val bannerAdsFive = mgAds.getString("banner_ads_five")
                val nativeAdsOne = mgAds.getString("native_ads_one")
                val nativeAdsTwo = mgAds.getString("native_ads_two")
                val nativeAdsThree = mgAds.getString("native_ads_three")
                val nativeAdsFour = mgAds.getString("native_ads_four")
                val interstitialAdsOne = mgAds.getString("interstitial_ads_one")
                val interstitialAdsTwo = mgAds.getString("interstitial_ads_two")
                val interstitialAdsThree = mgAds.getString("interstitial_ads_three")
                val interstitialAdsFour = mgAds.getString("interstitial_ads_four")
                val openAdsOne = mgAds.getString("open_ads_one")
                val rewardsAdsOne = mgAds.getString("rewards_ads_one")

                // The loop appends to activity.bannerList without clearing it, so a second
                // successful response adds its banners after the earlier ones, and the JSON saved
                // below includes both sets.
                for (h in 0 until mgBanner.length()) {
                    // This local shadows the array of the same name; the loop bound was evaluated
                    // from the array before the shadowing, but inside the body the name refers
                    // only to the current element.
                    val mgBanner = mgBanner.getJSONObject(h)

                    // Each banner element needs all five keys, with banner_id as an integer; one
                    // bad element aborts the whole parse after the earlier elements were already
                    // added.
                    val bannerId = mgBanner.getInt("banner_id")
                    val bannerTitle = mgBanner.getString("banner_title")
                    val bannerImage = mgBanner.getString("banner_image")
                    val bannerUrl = mgBanner.getString("banner_url")
                    val bannerStatus = mgBanner.getString("banner_status")
                    activity.bannerList.add(AGCA_BannerModel(bannerId, bannerTitle, bannerImage, bannerUrl, bannerStatus))
                }

                (AGMG_SplashActivity.counterPrefs.preferences as SharedPreferences).edit()
                    .putString("appBanner", Gson().toJson(activity.bannerList)).apply()

                // The banner list is serialised to the appBanner preference before this loop runs,
                // so a JSONException in any subscription element still leaves that preference
                // written.
                for (j in 0 until mgSub.length()) {
                    // As with banners, this local shadows the array for the rest of the loop body.
                    val mgSub = mgSub.getJSONObject(j);

                    val subscriptionId = mgSub.getInt("subscription_id")
                    val appId = mgSub.getString("app_id")
                    val subscriptionCode = mgSub.getString("subscription_code")
                    val subscriptionTitleOne = mgSub.getString("subscription_title_one")
                    val subscriptionTitleTwo = mgSub.getString("subscription_title_two")
                    val subscriptionTitleThree = mgSub.getString("subscription_title_three")
                    val subscriptionTitleFour = mgSub.getString("subscription_title_four")
                    val subscriptionPrimary = mgSub.getString("subscription_primary")
                    val subscriptionStatus = mgSub.getString("subscription_status")
                    // Subscriptions are only added to the activity's in-memory list; unlike
                    // banners, none of the code here writes them to preferences.
                    activity.subscriptionList.add(AGCA_SubscriptionModel(subscriptionId, appId, subscriptionCode, subscriptionTitleOne, subscriptionTitleTwo, subscriptionTitleThree, subscriptionTitleFour, subscriptionPrimary, subscriptionStatus))
                }

                (AGMG_SplashActivity.counterPrefs.preferences as SharedPreferences).edit().putInt("universalCounterOne", AGMG_SplashActivity.adsCountOne).apply()
                (AGMG_SplashActivity.counterPrefs.preferences as SharedPreferences).edit().putInt("universalCounterTwo", AGMG_SplashActivity.adsCountTwo).apply()
                (AGMG_SplashActivity.counterPrefs.preferences as SharedPreferences).edit().putInt("universalCounterThree", AGMG_SplashActivity.adsCountThree).apply()
                (AGMG_SplashActivity.counterPrefs.preferences as SharedPreferences).edit().putInt("universalCounterFour", AGMG_SplashActivity.adsCountFour).apply()
                (AGMG_SplashActivity.counterPrefs.preferences as SharedPreferences).edit().putInt("reviewCounter", AGMG_SplashActivity.reviewCount).apply()

                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appPackage", appPackage).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appStore", appStore).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appEmail", appEmail).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appPrivacy", appPrivacy).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appTerms", appTerms).apply()

                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isAppAds", appAds.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isAppOpen", appOpen.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isAppSubscription", appSubscription.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isSplashAds", splashAds.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isScreenAds", screenAds.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isRewardAds", isReward.toBoolean()).apply()

                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isAppBanner", appBanner.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isAppReview", appReview.toBoolean()).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isActiveReview", appReview.toBoolean()).apply()

                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putBoolean("isAppUpdate", isAppUpdate == "true").apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appUpdateTitle", appUpdateTitle).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appUpdateDescription", appUpdateDescription).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appUpdateButton", appUpdateButton).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("appUpdateUrl", appUpdateUrl).apply()

                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("bannerAdsOne", bannerAdsOne).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("bannerAdsTwo", bannerAdsTwo).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("bannerAdsThree", bannerAdsThree).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("bannerAdsFour", bannerAdsFour).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("bannerAdsFive", bannerAdsFive).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("nativeAdsOne", nativeAdsOne).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("nativeAdsTwo", nativeAdsTwo).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("nativeAdsThree", nativeAdsThree).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("nativeAdsFour", nativeAdsFour).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("interstitialAdsOne", interstitialAdsOne).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("interstitialAdsTwo", interstitialAdsTwo).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("interstitialAdsThree", interstitialAdsThree).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("interstitialAdsFour", interstitialAdsFour).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("openAdsOne", openAdsOne).apply()
                (AGMG_SplashActivity.configPrefs.preferences as SharedPreferences).edit().putString("rewardsAdsOne", rewardsAdsOne).apply()

                // This is reached only after every preference edit has been applied. apply()
                // updates the in-memory SharedPreferences at once and writes to disk later, so
                // reads through the same preferences see the new values, but the file may still be
                // catching up.
                activity.onConfigLoaded()
            } catch (e: JSONException) {
                // Only JSONException is caught here, so a ClassCastException from the preference
                // casts propagates instead of reaching onConfigFailed.
                activity.onConfigFailed()
                Log.e("AGAL_SplashActivity", "mgSetData: " + e.message)
            }
        } else {
            // An empty body is treated as a failed load without attempting to parse it.
            activity.onConfigFailed()
        }
    }
}
