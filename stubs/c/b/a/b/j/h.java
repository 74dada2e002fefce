// Stand-in for the material components' motion timing.
package c.b.a.b.j;

import android.animation.Animator;
import android.animation.TimeInterpolator;

public class h {
    public final long delay;
    public final long duration;
    public final TimeInterpolator interpolator;

    public h(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /** Sets the animator's delay, duration and interpolator. */
    public void a(Animator animator) {
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
    }
}
