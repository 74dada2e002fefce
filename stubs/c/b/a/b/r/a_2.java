// Stand-in for the material components' ripple helper.
package c.b.a.b.r;

import android.content.res.ColorStateList;

public class a_2 {
    private static final int[] PRESSED = {android.R.attr.state_pressed};

    /** The ripple colour: the list's pressed colour. */
    public static ColorStateList a(ColorStateList list) {
        return ColorStateList.valueOf(list.getColorForState(PRESSED, list.getDefaultColor()));
    }
}
