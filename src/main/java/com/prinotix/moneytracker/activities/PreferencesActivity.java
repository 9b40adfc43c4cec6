/*
 * Hosts the settings screen. It sets its own layout, loads the preference entries from
 * R.xml.preferences, and attaches listeners to the reset entry and the close button. Both
 * listeners receive this activity and reach its context through the static getter.
 */
package com.prinotix.moneytracker.activities;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.Button;

import com.prinotix.moneytracker.R;

import unnamed.PreferenceResetClickListener;
import unnamed.PreferencesCloseClickListener;

/**
 * Settings screen over R.xml.preferences. The values are read by BaseActivity.onStart; the reset
 * entry asks before dropping all data, and the close button ends the screen.
 */
public class PreferencesActivity extends PreferenceActivity {

    /**
     * Declared here because this class extends PreferenceActivity and not BaseActivity; it backs
     * the static getter.
     */
    private Context context = this;

    public static Context getContext(PreferencesActivity preferencesActivity) {
        return preferencesActivity.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here must hold the list that addPreferencesFromResource then fills, so
        // the order of these two calls matters.
        setContentView(R.layout.activity_preferences);
        addPreferencesFromResource(R.xml.preferences);

        // The preferences XML must define a preference with the key reset; otherwise
        // findPreference returns null and this call throws.
        findPreference("reset").setOnPreferenceClickListener(new PreferenceResetClickListener(this));
        Button close = (Button) findViewById(R.id.preferences_close);
        close.setOnClickListener(new PreferencesCloseClickListener(this));
    }
}
