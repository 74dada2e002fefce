// Stand-in for the material components' state list animator: animators by state set, in order.
package c.b.a.b.q;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<int[]> states = new ArrayList<>();
    public final List<ValueAnimator> animators = new ArrayList<>();

    public void a(int[] state, ValueAnimator animator) {
        states.add(state);
        animators.add(animator);
    }
}
