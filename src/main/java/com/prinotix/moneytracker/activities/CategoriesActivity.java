/*
 * Hosts two tabs, expense categories and income categories, each running its own activity inside
 * this ActivityGroup through a LocalActivityManager. Every lifecycle callback here forwards to the
 * manager, so the embedded activities are paused, resumed, stopped and destroyed along with the
 * host. The current tab index is written into this activity's own intent on pause and read back on
 * resume. Unlike the other screens, it does not extend BaseActivity.
 */
package com.prinotix.moneytracker.activities;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.google.ads.AdView;
import com.prinotix.moneytracker.R;

import unnamed.AdRequestBuilder;
import unnamed.CategoriesTabChangeListener;

public class CategoriesActivity extends ActivityGroup {

    private TabHost tabHost;
    private LocalActivityManager activityManager;
    private int selectedTab;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_categories);

        // Load ad
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequestBuilder adReq = new AdRequestBuilder();
        adReq.addTestDevice(AdRequestBuilder.TEST_EMULATOR);
        adReq.addTestDevice("7A5B8DA7117A0A5A37B88EC5C3AF43DC");
        adView.loadAd(adReq);

        // Tab index passed in the intent
        int position = getIntent().getIntExtra("position", 0);
        
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // The tab activities get lifecycle events only through the dispatchCreate, dispatchPause,
        // dispatchResume, dispatchStop and dispatchDestroy calls in this class.
        activityManager = new LocalActivityManager(this, false);
        // Equivalent to onCreate() method for the previously open tabs
        activityManager.dispatchCreate(bundle);
        // Setting up with the manager lets the tabs take an Intent as their content; setup has to
        // come before any addTab call.
        tabHost.setup(this.activityManager);

        TabHost.TabSpec expense =
                tabHost.newTabSpec(getString(R.string.title_activity_expense_categories));
        expense.setIndicator(getString(R.string.title_activity_expense_categories));
        // Because the tab content is an Intent, the manager starts the tab's activity when that
        // tab is shown.
        expense.setContent(new Intent(this, ExpenseCategoriesActivity.class));

        TabHost.TabSpec income =
                tabHost.newTabSpec(getString(R.string.title_activity_income_categories));
        income.setIndicator(getString(R.string.title_activity_income_categories));
        income.setContent(new Intent(this, IncomeCategoriesActivity.class));

        tabHost.setCurrentTab(position);
        tabHost.addTab(expense);
        tabHost.addTab(income);
        tabHost.setCurrentTab(selectedTab);

        tabHost.setOnTabChangedListener(new CategoriesTabChangeListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFinishing tells the manager whether the embedded activities are pausing for good or
        // only temporarily.
        activityManager.dispatchPause(isFinishing());
        // Save current tab index
        getIntent().putExtra("position", tabHost.getCurrentTab());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Child activities are resumed before the saved tab is selected again.
        activityManager.dispatchResume();
        // Restore tab index
        tabHost.setCurrentTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onStop() {
        super.onStop();
        activityManager.dispatchStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing isFinishing lets the manager destroy the embedded activities along with the
        // host.
        activityManager.dispatchDestroy(isFinishing());
    }
}
