/*
 * Dismisses the dialog given at construction when the view it is set on is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener
    implements android.view.View.OnClickListener
{

    public DismissDialogClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    private final Dialog dialog;
}
