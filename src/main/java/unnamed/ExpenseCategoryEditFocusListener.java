/*
 * Asks for the soft keyboard to be shown on the edit category dialog whenever its name field gains
 * or loses focus. It does this by setting the soft input mode of the dialog's window.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

final class ExpenseCategoryEditFocusListener implements View.OnFocusChangeListener
{
    @Override
    public void onFocusChange(View view, boolean focus)
    {
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    
    final ExpenseCategoryOptionsListener parent;
    
    private final AlertDialog dialog;
    
    ExpenseCategoryEditFocusListener(ExpenseCategoryOptionsListener _listener, AlertDialog _dialog)
    {
        parent = _listener;
        dialog = _dialog;
    }
}
