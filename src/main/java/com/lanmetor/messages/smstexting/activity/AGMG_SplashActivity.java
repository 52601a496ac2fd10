package com.lanmetor.messages.smstexting.activity;

import android.content.SharedPreferences;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): the SIM preference statics the compose sheet reads. */
public class AGMG_SplashActivity extends BaseActivity {
    public static SimPrefs preferences = new SimPrefs(), settings = preferences, preferenceManager = preferences, r = preferences;

    public static final class SimPrefs {
        public SharedPreferences sharedPreferences() {
            return AGMG_MasterClass.prefs;
        }

        public String getSimSlot() {
            return sharedPreferences() == null ? "" : sharedPreferences().getString("sim_slot", "");
        }

        public String o() {
            return getSimSlot();
        }

        public String getSelectedSimSlot() {
            return getSimSlot();
        }

        public String getSelectedSim() {
            return getSimSlot();
        }

        public void setSelectedSimSlot(String slot) {
            sharedPreferences().edit().putString("sim_slot", slot).apply();
        }

        public String getSubscriptionId() {
            return sharedPreferences() == null ? "-1" : sharedPreferences().getString("subscription_id", "-1");
        }

        public int getPriority() {
            return Integer.parseInt(getSubscriptionId());
        }

        public String getSimPreference() {
            return getSubscriptionId();
        }

        public void setSelectedSubscriptionId(String id) {
            sharedPreferences().edit().putString("subscription_id", id).apply();
        }
    }
}
