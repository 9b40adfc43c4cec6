/*
 * On click, opens the app's store details page through an ACTION_VIEW intent on a market: URI,
 * then stores "dontshowagain" as true and dismisses the dialog. The flag is saved whether or not
 * the page opened, so the dialog closes the same way in both cases.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class RateAppClickListener
    implements android.view.View.OnClickListener
{

    public RateAppClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog)
    {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("market://details?id=com.prinotix.moneytracker");
        intent.setData(uri);
        try
        {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // Without a store app nothing opens; the flag is still saved and the dialog closed.
        }
        // Same save as in DontShowAgainClickListener; a null editor skips it.
        if (editor != null)
        {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }

    private final Context context;
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
}
