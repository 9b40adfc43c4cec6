/*
 * Renders the home-screen widget with the current month's expense total. Broadcasts carrying
 * ACTION_UPDATE are routed into onUpdate for every placed instance, so system updates and app
 * broadcasts share one drawing path. onUpdate loads the currency settings into Formats, sums the
 * month's expenses and pushes a single RemoteViews to all the given ids.
 */
package com.prinotix.moneytracker.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.prinotix.moneytracker.R;

import unnamed.DaoRegistry;
import unnamed.TransactionStatistics;
import unnamed.Formats;

/**
 * Home-screen widget showing this month's expense total. The app broadcasts ACTION_UPDATE after
 * each new or edited entry.
 */
public class TrackerWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_UPDATE = "com.prinotix.moneytracker.widget.UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so AppWidgetProvider still dispatches the standard widget actions; the
        // custom action is then handled here.
        super.onReceive(context, intent);
        if (ACTION_UPDATE.equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // The broadcast carries no widget ids, so all ids of this provider are looked up; when
            // none are placed, the array is empty and nothing is drawn.
            onUpdate(context, manager,
                    manager.getAppWidgetIds(new ComponentName(context, TrackerWidgetProvider.class)));
        }
    }

    /**
     * Same total as the balance dialog of StatisticsActivity: all expenses of the current month.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // No screen may have started yet to copy the currency settings into Formats.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // These are static fields, so the values written here also hold for any screen that
        // formats amounts later in the same process.
        Formats.showUnit = preferences.getBoolean("show_currency", true);
        Formats.unit = preferences.getString("currency", "$");
        float totalExpense = new TransactionStatistics(DaoRegistry.expenses.getByMonth(0L)).getTotal();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_tracker);
        // One RemoteViews goes to every id, so all instances show the same text.
        views.setTextViewText(R.id.widget_month_total, Formats.formatAmount(totalExpense));
        manager.updateAppWidget(appWidgetIds, views);
    }
}
