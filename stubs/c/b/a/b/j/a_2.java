// Stand-in for the material components' animation interpolators.
package c.b.a.b.j;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public class a_2 {
    /** Fast out, slow in. */
    public static final TimeInterpolator b = new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F);
}
