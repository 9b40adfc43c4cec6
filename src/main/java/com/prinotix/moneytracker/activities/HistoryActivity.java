/*
 * Collects the entries for a history view and hands them, newest first, to the pager's adapter.
 * onStart picks the source from the intent: all expenses plus all incomes when category_id is 0,
 * otherwise one category's expenses or incomes, chosen by type.
 */
package com.prinotix.moneytracker.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.DaoRegistry;
import unnamed.HistoryPagerAdapter;

/**
 * Shows entries month by month, one page per month. A category_id of 0 shows every expense and
 * income; any other id shows that category's entries, of the kind given by "type".
 */
public class HistoryActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		setupTopMenu("history");
	}

	@Override
	public void onStart() {
		super.onStart();
		// The main menu puts category_id as an int, the other screens as a long.
		long categoryId = getIntent().getLongExtra("category_id", getIntent().getIntExtra("category_id", 0));
		// With a non-zero id and a type that is neither expense nor income, or no type at all, the
		// list stays empty and no adapter is set.
		String type = getIntent().getStringExtra("type");
		// A raw list lets expenses and incomes share it. The reverse sort needs every element to
		// be Comparable with every other one, including across the two kinds.
		ArrayList entries = new ArrayList<>();
		if (categoryId == 0) {
			entries.addAll(DaoRegistry.expenses.getAll());
			entries.addAll(DaoRegistry.incomes.getAll());
		} else if ("expense".equals(type)) {
			entries.addAll(DaoRegistry.expenses.getByCategory(categoryId));
		} else if ("income".equals(type)) {
			entries.addAll(DaoRegistry.incomes.getByCategory(categoryId));
		}
		// groupDays and groupMonths need the entries newest first.
		Collections.sort(entries, Collections.reverseOrder());

		final ViewPager pager = (ViewPager) findViewById(R.id.history_pager);
		// PagerTitleStrip asks for page 0's title even when there is no page.
		if (!entries.isEmpty())
			pager.setAdapter(new HistoryPagerAdapter(this, entries, categoryId));
	}
}
