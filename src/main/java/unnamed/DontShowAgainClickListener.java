/*
 * On click, saves "dontshowagain" as true through the given editor and then dismisses the dialog;
 * commit writes the change synchronously before the dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DontShowAgainClickListener
    implements android.view.View.OnClickListener
{

    public DontShowAgainClickListener(SharedPreferences.Editor editor, Dialog dialog)
    {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // A null editor skips saving but the dialog still closes.
        if (editor != null)
        {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }

    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
}
