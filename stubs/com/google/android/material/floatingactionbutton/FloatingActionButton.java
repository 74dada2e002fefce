// Stand-in for the material components' floating action button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.Rect;

public class FloatingActionButton extends c.b.a.b.q.e {
    /** The shadow padding. */
    public final Rect m = new Rect();
    /** The image padding. */
    public int j_2;

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** The button's shadow view delegate. */
    public static class b_2 implements c.b.a.b.s.b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }
    }
}
