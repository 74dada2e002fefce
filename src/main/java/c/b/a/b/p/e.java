/*
 * Drives the look of a FloatingActionButton. It builds animator sets that move the button's alpha,
 * both scales and its icon matrix together, fits the icon drawable into a square of p_3 pixels,
 * and pushes padding taken from v back to the button. The constructor registers a 100 ms animator
 * with g for each state array, in order B to G, and reads t's starting rotation. b() compares
 * field a with 1 and 2 to decide whether the view counts as shown, and q keeps the last icon scale
 * applied without animation.
 */
package c.b.a.b.p;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import c.b.a.b.j.g;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class e {
    public static final TimeInterpolator A = c.b.a.b.j.a_2.b;
    public static final int[] B = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_hovered, android.R.attr.state_focused,
            android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_enabled};
    public static final int[] G = new int[0];
    public Animator b_4;
    public g c_4;
    public g d;
    public g e_3;
    public g f;
    public c.b.a.b.s.a_2 h;
    public Drawable j;
    public Drawable k;
    public Drawable l;
    public float m;
    public float n;
    public float o;
    public int p_3;
    public ArrayList<Animator.AnimatorListener> r;
    public ArrayList<Animator.AnimatorListener> s;
    public ViewTreeObserver.OnPreDrawListener z;
    /**
     * Starts at 0; b() treats 1 and 2 as the values that override the view's visibility.
     */
    public int a = 0;
    /**
     * Last scale given to a(float); 1 means no extra icon scaling.
     */
    public float q = 1.0F;
    /**
     * Scratch objects reused on every call, so layout and animation paths do not allocate;
     * a(float, Matrix) overwrites w and x each time.
     */
    public final Rect v = new Rect();
    public final RectF w = new RectF();
    public final RectF x = new RectF();
    public final Matrix y = new Matrix();
    public final c.b.a.b.q.e t;
    public final c.b.a.b.s.b_2 u;
    public final c.b.a.b.q.c_2 g;
    public float i;

    /**
     * Nothing happens while k is null, so k must be set before a tint takes effect.
     */
    public void a(ColorStateList list) {
        if (k != null) {
            k.setTintList(c.b.a.b.r.a_2.a(list));
        }
    }

    /**
     * Fills v through a(Rect) and then b(Rect), copies it into the button's m rectangle, and pads
     * each side by v plus the button's j_2. Example: v = (4, 4, 4, 4) with j_2 = 2 gives padding 6
     * on every side.
     */
    public final void g() {
        a(v);
        b(v);
        int left = v.left;
        int top = v.top;
        int right = v.right;
        int bottom = v.bottom;
        FloatingActionButton.b_2 b_ = (FloatingActionButton.b_2) u;
        b_.this$0.m.set(left, top, right, bottom);
        FloatingActionButton button = b_.this$0;
        button.setPadding(left + button.j_2, top + button.j_2, right + button.j_2,
                bottom + button.j_2);
    }

    public e(c.b.a.b.q.e t, c.b.a.b.s.b_2 u) {
        this.t = t;
        this.u = u;
        g = new c.b.a.b.q.c_2();
        g.a(B, a(new c_2()));
        g.a(C, a(new b_2()));
        g.a(D, a(new b_2()));
        g.a(E, a(new b_2()));
        g.a(F, a(new e_2()));
        g.a(G, a(new a_2()));
        // i keeps the rotation t had when this object was built.
        i = this.t.getRotation();
    }

    public float a() {
        throw null;
    }

    /**
     * Animates the view's alpha, both its scales and its icon matrix to the given values; each
     * animator is passed to spec's entry of the matching name.
     */
    public final AnimatorSet a(g spec, float alpha, float scale, float iconScale) {
        List<Animator> list = new ArrayList<>();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(t, View.ALPHA, alpha);
        spec.a("opacity").a(alphaAnimator);
        list.add(alphaAnimator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(t, View.SCALE_X, scale);
        spec.a("scale").a(scaleXAnimator);
        list.add(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(t, View.SCALE_Y, scale);
        // Both scale axes use the same "scale" entry, so X and Y stay in step.
        spec.a("scale").a(scaleYAnimator);
        list.add(scaleYAnimator);
        // a(iconScale, y) overwrites y, so the end value is a new copy of it; later changes to y
        // leave this animation alone.
        a(iconScale, y);
        ObjectAnimator iconScaleAnimator = ObjectAnimator.ofObject(t, new c.b.a.b.j.e(),
                new c.b.a.b.j.f(), new Matrix(y));
        spec.a("iconScale").a(iconScaleAnimator);
        list.add(iconScaleAnimator);
        AnimatorSet set = new AnimatorSet();
        c.b.a.a.c.d.a_2.a(set, list);
        return set;
    }

    /**
     * A single 100 ms animator from 0 to 1; listener gets both the lifecycle and the per-frame
     * callbacks.
     */
    public final ValueAnimator a(f listener) {
        ValueAnimator animator = new ValueAnimator();
        // A is the interpolator shared by every state animator made here.
        animator.setInterpolator(A);
        animator.setDuration(100L);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.setFloatValues(0.0F, 1.0F);
        return animator;
    }

    /**
     * Applies a scale at once, without animation: y is rebuilt for it and then set on t, since
     * a(float, Matrix) only fills the matrix.
     */
    public final void a(float q) {
        this.q = q;
        a(q, y);
        t.setImageMatrix(y);
    }

    public void a(float f1, float f2, float f3) {
        throw null;
    }

    // Fits the drawable into a square of p_3 pixels and scales it around the center.
    public final void a(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = t.getDrawable();
        // Without a drawable, or with p_3 at 0, the matrix stays identity. Example: a 48×24
        // drawable with p_3 = 24 scales by 0.5 to 24×12, shifted 6 down; scale = 2 then doubles
        // that around (12, 12).
        if (drawable != null && p_3 != 0) {
            w.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            x.set(0.0F, 0.0F, p_3, p_3);
            // CENTER keeps the drawable's aspect ratio and centers it inside x.
            matrix.setRectToRect(w, x, Matrix.ScaleToFit.CENTER);
            matrix.postScale(scale, scale, p_3 / 2.0F, p_3 / 2.0F);
        }
    }

    public void a(Rect rect) {
        throw null;
    }

    public void a(int[] is) {
        throw null;
    }

    public void b(Rect rect) {
        throw null;
    }

    // True when the view is shown or being shown.
    public boolean b() {
        // A hidden view counts as shown only when a is 2; a visible one counts unless a is 1. So
        // with a = 0, a visible view returns true and a hidden one false.
        if (t.getVisibility() != View.VISIBLE) {
            return a == 2;
        }
        return a != 1;
    }

    public void c() {
        throw null;
    }

    public void d() {
        throw null;
    }

    public boolean e() {
        throw null;
    }

    /**
     * True only once t has been laid out and is not in edit mode.
     */
    public final boolean f() {
        return ViewCompat.isLaidOut(t) && !t.isInEditMode();
    }

    public class a_2 extends f {
        public a_2() {
            super(null);
        }
    }

    public class c_2 extends f {
        public c_2() {
            super(null);
        }
    }

    /**
     * b_2 serves all three of C, D and E in the constructor.
     */
    public class b_2 extends f {
        public b_2() {
            super(null);
        }
    }

    public class e_2 extends f {
        public e_2() {
            super(null);
        }
    }

    /**
     * Implements both the lifecycle and per-frame listener types, matching the two registrations
     * made in a(f).
     */
    public abstract class f extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public boolean a;

        /**
         * The argument is ignored, and every subclass passes null.
         */
        public f(c.b.a.b.p.b_2 b_) {}

        @Override
        public void onAnimationEnd(Animator animator) {
            throw null;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            if (!a) {
                throw null;
            }
            animator.getAnimatedFraction();
            throw null;
        }
    }

    public interface d {}
}
