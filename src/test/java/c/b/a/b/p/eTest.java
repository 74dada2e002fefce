/*
 * Robolectric tests that call class e directly on a FloatingActionButton made fresh for each test,
 * then compare its fields, animators, matrices and the button's padding with hand-worked values.
 * The motion instance overrides the two Rect hooks, so the padding results are fixed numbers.
 * drawable48x24 prepares the 48x24 icon and the p_3 value that the matrix checks share. valueAt
 * samples an animator at a fraction. Each test sets its own state before calling e, because the
 * values expected depend on that order.
 */
package c.b.a.b.p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import c.b.a.b.j.g;
import c.b.a.b.j.h;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class eTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with its own unlaid-out
     * button that has no drawable.
     */
    private final FloatingActionButton button = new FloatingActionButton(RuntimeEnvironment.getApplication());

    /** The platform subclass's padding hook, as the button hands it in. */
    private final e motion = new e(button, new FloatingActionButton.b_2(button)) {
        @Override
        public void a(Rect rect) {
            // All four sides come out as 4, which is the shadow padding the padding test expects
            // in button.m and adds to the image padding.
            rect.set(4, 4, 4, 4);
        }

        // Left empty, so the Rect passed here keeps whatever the caller put in it.
        @Override
        public void b(Rect rect) {
        }
    };

    /** The animator's value at the fraction, without calling its listeners. */
    private static Object valueAt(Animator animator, float fraction) {
        // Working on a clone means removing the update listeners and moving the fraction leave the
        // animator under test untouched, and the removed listeners cannot write to the button
        // while sampling.
        ValueAnimator copy = (ValueAnimator) animator.clone();
        copy.removeAllUpdateListeners();
        copy.setCurrentFraction(fraction);
        return copy.getAnimatedValue();
    }

    private static float[] values(Matrix matrix) {
        // Holds the nine entries row by row, which is the layout SCALED and the other expected
        // arrays use.
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** A 48x24 drawable fitted into a 24 px square, scaled 2 around its centre. */
    private static final float[] SCALED = {1, 0, -12, 0, 1, 0, 0, 0, 1};

    private void drawable48x24() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(48);
        drawable.setIntrinsicHeight(24);
        button.setImageDrawable(drawable);
        // SCALED is worked out for p_3 of 24. Fitting 48x24 into 24 scales it by 0.5 to 24x12,
        // centred 6 px down. Scaling by 2 about (12,12) then gives x' = x - 12 and y' = y.
        motion.p_3 = 24;
    }

    @Test
    public void theConstructorRegistersSixElevationAnimators() {
        // Expects the six state sets in the order B to G, with the animators list matched to them
        // by index.
        assertEquals(List.of(e.B, e.C, e.D, e.E, e.F, e.G), motion.g.states);
        // kinds[i] is the listener class expected on the i-th animator, so three of the states
        // share one listener kind.
        Class<?>[] kinds = {e.c_2.class, e.b_2.class, e.b_2.class, e.b_2.class, e.e_2.class, e.a_2.class};
        for (int i = 0; i < 6; i++) {
            ValueAnimator animator = motion.g.animators.get(i);
            assertEquals(100, animator.getDuration());
            assertSame(e.A, animator.getInterpolator());
            // Sampling at fractions 0 and 1 checks that each animator runs from 0 to 1.
            assertEquals(0f, valueAt(animator, 0));
            assertEquals(1f, valueAt(animator, 1));
            assertSame(kinds[i], animator.getListeners().get(0).getClass());
        }
    }

    @Test
    public void showHideAnimatesAlphaScaleAndIconTogether() {
        drawable48x24();
        g spec = new g();
        spec.timings.put("opacity", new h(10, 100, new LinearInterpolator()));
        spec.timings.put("scale", new h(20, 200, new LinearInterpolator()));
        spec.timings.put("iconScale", new h(30, 300, new LinearInterpolator()));
        // These are the end values the checks below expect: 0.5 for alpha, 0.8 for both scales and
        // 2 for the icon, which gives SCALED.
        AnimatorSet set = motion.a(spec, 0.5f, 0.8f, 2f);
        // Changing the icon scale to 3 after the set is built, yet still expecting SCALED at
        // fraction 1, shows that the end matrix was fixed when the set was built.
        motion.a(3f);

        // Children are expected in the order alpha, scaleX, scaleY, icon matrix. The longest, the
        // icon at 30 + 300 ms, sets the 330 ms total.
        List<Animator> children = set.getChildAnimations();
        String[] properties = {"alpha", "scaleX", "scaleY", "imageMatrixProperty"};
        // scaleX and scaleY both take the "scale" timing, so both last 200.
        long[] durations = {100, 200, 200, 300};
        for (int i = 0; i < 4; i++) {
            ObjectAnimator animator = (ObjectAnimator) children.get(i);
            assertEquals(properties[i], animator.getPropertyName());
            assertEquals(durations[i], animator.getDuration());
            // Each delay was chosen as a tenth of its duration (10, 20, 20 and 30), so duration /
            // 10 checks the delays without a second array.
            assertEquals(durations[i] / 10, animator.getStartDelay());
        }
        assertEquals(0.5f, valueAt(children.get(0), 1));
        assertEquals(0.8f, valueAt(children.get(1), 1));
        assertEquals(0.8f, valueAt(children.get(2), 1));
        assertArrayEquals(SCALED, values((Matrix) valueAt(children.get(3), 1)), 1e-4f);
        // Played together: the set lasts as long as its longest child.
        assertEquals(330, set.getTotalDuration());
    }

    @Test
    public void iconScaleRebuildsTheMatrixOnTheButton() {
        // In MATRIX scale type an ImageView draws with the matrix it is given and reports that
        // matrix from getImageMatrix, which the check on the button relies on.
        button.setScaleType(ImageView.ScaleType.MATRIX);
        button.layout(0, 0, 24, 24);
        // With no drawable yet, the expected matrix is the identity.
        motion.a(2f);
        assertArrayEquals(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1}, values(motion.y), 0);

        drawable48x24();
        motion.a(2f);
        // Expects q to equal the 2 just passed in.
        assertEquals(2f, motion.q, 0);
        assertArrayEquals(SCALED, values(motion.y), 1e-4f);
        // The same nine values must show up both in y and on the button itself.
        assertArrayEquals(SCALED, values(button.getImageMatrix()), 1e-4f);

        // With p_3 at 0 the test expects no scaling at all, even with a drawable and a scale of 2.
        motion.p_3 = 0;
        motion.a(2f);
        assertTrue(motion.y.isIdentity());
    }

    @Test
    public void shownOrBeingShownAndAnimatable() {
        // shown[v][state]: while VISIBLE, a of 0 and 2 are expected to give true; while INVISIBLE,
        // only 2.
        boolean[][] shown = {{true, false, true}, {false, false, true}};
        int[] visibilities = {View.VISIBLE, View.INVISIBLE};
        for (int v = 0; v < 2; v++) {
            button.setVisibility(visibilities[v]);
            for (int state = 0; state < 3; state++) {
                motion.a = state;
                assertEquals(shown[v][state], motion.b());
            }
        }

        // Expects false before layout, true once the button is laid out at 56 x 56, and false for
        // a laid-out button in edit mode.
        assertFalse(motion.f());
        button.layout(0, 0, 56, 56);
        assertTrue(motion.f());
        // Only isInEditMode differs from a plain button, so that single difference must make f()
        // false.
        FloatingActionButton editing = new FloatingActionButton(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean isInEditMode() {
                return true;
            }
        };
        editing.layout(0, 0, 56, 56);
        assertFalse(new e(editing, new FloatingActionButton.b_2(editing)).f());
    }

    @Test
    public void paddingAddsTheImagePaddingToTheShadowPadding() {
        // An image padding of 8 plus the 4 from the overridden hook gives 12 on each side.
        button.j_2 = 8;
        motion.g();
        assertEquals(new Rect(12, 12, 12, 12), new Rect(button.getPaddingLeft(), button.getPaddingTop(),
                button.getPaddingRight(), button.getPaddingBottom()));
        assertEquals(new Rect(4, 4, 4, 4), button.m);
    }

    @Test
    public void rippleTintGoesToTheRippleDrawable() {
        // This call runs before k is set, so the test also fails if the call throws while k is
        // unset.
        motion.a(ColorStateList.valueOf(Color.RED));
        ColorStateList[] tint = new ColorStateList[1];
        motion.k = new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList list) {
                tint[0] = list;
            }
        };
        // The pressed colour is RED and the default is BLUE. A tint whose default is RED therefore
        // shows that the pressed colour was picked, not the default.
        ColorStateList list = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {Color.RED, Color.BLUE});
        motion.a(list);
        assertEquals(Color.RED, tint[0].getDefaultColor());
    }
}
