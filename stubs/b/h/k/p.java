// Stand-in for the support library's view helpers.
package b.h.k;

import android.view.View;

public class p {
    /** Whether the view has been laid out. */
    public static boolean v(View view) {
        return view.isLaidOut();
    }
}
