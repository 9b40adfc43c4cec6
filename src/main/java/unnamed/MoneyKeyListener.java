/*
 * Accepts digits only, plus a decimal point when built with the byte constructor, whose value is
 * ignored; the phone input type requests a phone-style keypad.
 */
package unnamed;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

public final class MoneyKeyListener extends DigitsKeyListener
{

    public MoneyKeyListener(byte marker)
    {
        super(false, true);
    }

    public MoneyKeyListener()
    {
        super(false, false);
    }

    @Override
    public final int getInputType()
    {
        return InputType.TYPE_CLASS_PHONE;
    }
}
