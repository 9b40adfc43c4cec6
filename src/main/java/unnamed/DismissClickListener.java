/*
 * Dismisses the dialog that reports the click, whatever button index which holds.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissClickListener()
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
