/*
 * Shows saved bookmarks, each holding an amount, category and comment, in a grid, and builds the
 * dialogs used to create, choose an action for and edit a bookmark. onStart reloads categories and
 * bookmarks into fields that the static dialog builders read, then gives the grid and the
 * new-bookmark button listener objects that hold this activity. addExpenseFromBookmark turns a
 * bookmark into an expense stamped with the current time. Every static helper takes the activity
 * explicitly so outside listener classes can call it.
 */
package com.prinotix.moneytracker.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.NewBookmarkDialogShowListener;
import unnamed.AdRequestBuilder;
import unnamed.Bookmark;
import unnamed.BookmarkDao;
import unnamed.BookmarkEditDialogShowListener;
import unnamed.BookmarkGridAdapter;
import unnamed.BookmarkItemClickListener;
import unnamed.BookmarkItemLongClickListener;
import unnamed.BookmarkOptionsListener;
import unnamed.BookmarkEditCancelListener;
import unnamed.NewBookmarkCancelListener;
import unnamed.NewBookmarkNoOpListener;
import unnamed.BookmarkEditNoOpListener;
import unnamed.CategorySpinnerAdapter;
import unnamed.DaoRegistry;
import unnamed.ExpenseCategory;
import unnamed.ExpenseEntry;
import unnamed.Formats;
import unnamed.MoneyKeyListener;
import unnamed.NewBookmarkClickListener;

public class BookmarksActivity extends BaseActivity {

    /**
     * Category list loaded in onStart and handed to every category spinner the dialogs create.
     */
    private ArrayList categories;
    /**
     * Bookmarks read in onStart and shown through the grid adapter.
     */
    private ArrayList bookmarks;

    /**
     * Creates dialog to add new bookmark to the app. Returns created dialog
     * object.
     *
     * @return dialog for creating new bookmark
     */
    public static AlertDialog createNewBookmarkDialog(BookmarksActivity bActivity) {
        // Uses the same dialog layout as the edit dialog, but leaves the fields empty here.
        final AlertDialog.Builder builder = new AlertDialog.Builder(bActivity.context);

        builder.setTitle(R.string.title_dialog_bookmark_new);
        // The icon is the new-bookmark button drawable resized to 70 by 70 pixels, which requires
        // that drawable to be a bitmap drawable.
        builder.setIcon(scaleDrawable(bActivity.getResources().getDrawable(R.drawable.new_bookmark_button), 70, 70));

        LayoutInflater inflater = (LayoutInflater) bActivity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_edit_bookmark, null);

        final EditText nameView = (EditText) dialogView.findViewById(R.id.bookmark_name_value);
        final EditText amountView = (EditText) dialogView.findViewById(R.id.bookmark_amount_value);
        final Spinner categorySpinner = (Spinner) dialogView.findViewById(R.id.bookmark_category_value);
        final EditText commentView = (EditText) dialogView.findViewById(R.id.bookmark_comment_value);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Up to API 10 (Gingerbread MR1) the amount field uses the platform's decimal number input
        // type; newer levels get MoneyKeyListener with argument 0 instead.
        if (currentapiVersion <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            amountView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountView.setKeyListener(new MoneyKeyListener((byte) 0));
        }

        // Reads bActivity.categories, so this dialog must be built after onStart has loaded them.
        categorySpinner.setAdapter(new CategorySpinnerAdapter(bActivity.context, bActivity.categories));

        builder.setView(dialogView);
        // Add the buttons
        builder.setPositiveButton(R.string.save, new NewBookmarkNoOpListener(bActivity));

        builder.setNegativeButton(R.string.cancel, new NewBookmarkCancelListener(bActivity));

        // Create the AlertDialog object and return it
        final AlertDialog dialog = builder.create();

        // Of the listeners set here, only the show listener receives the dialog and the four input
        // views, so it is the one that can read what the user typed, and it runs once the dialog
        // appears.
        dialog.setOnShowListener(new NewBookmarkDialogShowListener(bActivity, dialog, nameView,
                amountView, categorySpinner, commentView));

        return dialog;
    }

    /**
     * Creates an expense from the bookmark's amount, category id and comment, timestamped with the
     * current time in milliseconds. It stores the expense, then confirms with a toast and asks the
     * home-screen widget to update.
     */
    public static void addExpenseFromBookmark(BookmarksActivity bookmarksActivity, Bookmark bookmark) {
        ExpenseEntry expense = new ExpenseEntry(Calendar.getInstance().getTimeInMillis(),
                bookmark.getAmount(), bookmark.getCategoryId(), bookmark.getComment());
        // The expense returned by insertExpense replaces the local one, and the toast's amount is
        // read from that returned object.
        expense = DaoRegistry.expenses.insertExpense(expense);
        // The category is looked up only for its name in the toast. The toast text is the first
        // added string, the name, the second added string and the formatted amount, joined by
        // spaces.
        ExpenseCategory category = DaoRegistry.categories.getById(bookmark.getCategoryId());
        Toast toast = Toast.makeText(bookmarksActivity.context,
                bookmarksActivity.getString(R.string.toast_expense_added) + " "
                        + category.getName() + " " + bookmarksActivity.getString(R.string.toast_expense_added_1)
                        + " " + Formats.formatAmount(expense.getAmount()),
                Toast.LENGTH_LONG);

        // Ask widget to update itself
        Intent intent = new Intent(bookmarksActivity.context, TrackerWidgetProvider.class);
        // An explicit broadcast to TrackerWidgetProvider with its update action, sent after the
        // insert so the widget can refresh; the toast is shown afterwards.
        intent.setAction(TrackerWidgetProvider.ACTION_UPDATE);
        bookmarksActivity.sendBroadcast(intent);

        toast.show();
    }

    /**
     * Builds a chooser with two entries, Edit at index 0 and Delete at index 1.
     * BookmarkOptionsListener is created with the bookmark and receives the index of the tapped
     * entry.
     */
    public static AlertDialog createBookmarkActionsDialog(BookmarksActivity bActivity, Bookmark bookmark) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(bActivity.context);
        final CharSequence[] items = {bActivity.getString(R.string.edit),
            bActivity.getString(R.string.delete)};
        builder.setTitle(bActivity.getString(R.string.title_dialog_actions_choose));
        builder.setIcon(scaleDrawable(bActivity.getResources().getDrawable(R.drawable.options_icon), 70, 70));
        builder.setItems(items, new BookmarkOptionsListener(bActivity, bookmark));
        return builder.create();
    }

    /**
     * Creates dialog to edit an existing bookmark. Returns created dialog
     * object.
     *
     * @return dialog for editing the bookmark
     */
    public static AlertDialog createEditBookmarkDialog(final BookmarksActivity bActivity,
            final Bookmark bookmark) {
        // Uses the same layout and spinner setup as the new-bookmark dialog, but pre-fills the
        // fields from the bookmark and sets no icon.
        final AlertDialog.Builder builder = new AlertDialog.Builder(bActivity.context);

        builder.setTitle(R.string.title_dialog_bookmark_edit);

        LayoutInflater inflater = (LayoutInflater) bActivity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_edit_bookmark, null);

        final TextView nameView = (TextView) dialogView.findViewById(R.id.bookmark_name_value);
        final TextView amountView = (TextView) dialogView.findViewById(R.id.bookmark_amount_value);
        final Spinner categorySpinner = (Spinner) dialogView.findViewById(R.id.bookmark_category_value);
        final TextView commentView = (TextView) dialogView.findViewById(R.id.bookmark_comment_value);
        CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(bActivity.context, bActivity.categories);
        categorySpinner.setAdapter(adapter);

        nameView.setText(bookmark.getName());
        // The stored amount is rendered with the shared Formats.amountFormat before the user edits
        // it.
        amountView.setText(Formats.amountFormat.format(bookmark.getAmount()));
        // The adapter gives the spinner position for this bookmark, which becomes the preselected
        // entry; the value is also printed to standard output.
        int selected = adapter.positionOf(bookmark);
        System.out.println(selected);
        categorySpinner.setSelection(selected);
        commentView.setText(bookmark.getComment());

        // Uses the same API-level split for amount input as the new-bookmark dialog.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            amountView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountView.setKeyListener(new MoneyKeyListener((byte) 0));
        }

        builder.setView(dialogView);
        builder.setPositiveButton(R.string.save, new BookmarkEditNoOpListener(bActivity));
        builder.setNegativeButton(R.string.cancel, new BookmarkEditCancelListener(bActivity));

        // Create the AlertDialog object
        final AlertDialog dialog = builder.create();
        // Unlike the new-bookmark dialog, the show listener also receives the bookmark being
        // edited.
        dialog.setOnShowListener(new BookmarkEditDialogShowListener(bActivity, dialog, nameView,
                amountView, categorySpinner, commentView, bookmark));

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
    }

    @Override
    public void onStart() {
        super.onStart();
        super.setupTopMenu("bookmarks");

        // Load ad
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The ad request marks the emulator and one device id as test devices, which receive test
        // ads.
        AdRequestBuilder adReq = new AdRequestBuilder();
        adReq.addTestDevice(AdRequestBuilder.TEST_EMULATOR);
        adReq.addTestDevice("7A5B8DA7117A0A5A37B88EC5C3AF43DC");
        adView.loadAd(adReq);

        // Categories are reloaded on every start, so the dialogs include categories added on other
        // screens.
        categories = DaoRegistry.categories.getAll();

        // Read all bookmarks from the database
        BookmarkDao bookmarkDao = DaoRegistry.bookmarks;
        ArrayList list = new ArrayList<>();
        bookmarkDao.open();
        Cursor cursor = bookmarkDao.database.query("bookmarks", bookmarkDao.columns, null, null, null, null, null);
        // On an empty table the cursor is already after the last row, so the loop adds nothing and
        // the grid stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(BookmarkDao.cursorToBookmark(cursor));
            cursor.moveToNext();
        }
        // The cursor is closed before the DAO's helper, and the field is assigned only after
        // reading has finished.
        cursor.close();
        bookmarkDao.helper.close();
        bookmarks = list;

        // Listeners are set before the adapter. All of them, and the adapter with the freshly read
        // list, are replaced on every start.
        Button newBookmarkButton = (Button) findViewById(R.id.new_bookmark_button);
        GridView grid = (GridView) findViewById(R.id.grid_bookmarks);
        newBookmarkButton.setOnClickListener(new NewBookmarkClickListener(this));

        grid.setOnItemClickListener(new BookmarkItemClickListener(this, grid));

        grid.setOnItemLongClickListener(new BookmarkItemLongClickListener(this, grid));
        grid.setAdapter(new BookmarkGridAdapter(context, bookmarks));
    }
}
