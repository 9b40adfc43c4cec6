/*
 * Builds a DaoRegistry from the application context when the process starts; the new instance is
 * discarded, so only its construction matters.
 */
package com.prinotix.moneytracker;

import android.app.Application;
import android.content.Context;

import unnamed.DaoRegistry;

public class MoneyTracker extends Application {

	private Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = this;

		new DaoRegistry(appContext);
	}
}
