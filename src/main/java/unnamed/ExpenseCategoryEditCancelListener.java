/*
 * Closes the edit category dialog by cancelling it. The name typed into the field is not saved.
 */
package unnamed;

import android.content.DialogInterface;

final class ExpenseCategoryEditCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        dialog.cancel();
    }
    
    final ExpenseCategoryOptionsListener parent;
    
    ExpenseCategoryEditCancelListener(ExpenseCategoryOptionsListener _listener)
    {
        parent = _listener;
    }
}
