/*
 * Closes the delete category confirmation by cancelling it. Nothing is deleted, and the parent is
 * only kept.
 */
package unnamed;

import android.content.DialogInterface;

final class ExpenseCategoryDeleteCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        dialog.cancel();
    }
    
    final ExpenseCategoryOptionsListener parent;
    
    ExpenseCategoryDeleteCancelListener(ExpenseCategoryOptionsListener _parent)
    {
        parent = _parent;
    }
}
