// Stand-in for the material components' matrix evaluator: blends the nine values by the fraction.
package c.b.a.b.j;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class f implements TypeEvaluator<Matrix> {
    @Override
    public Matrix evaluate(float fraction, Matrix start, Matrix end) {
        float[] from = new float[9];
        float[] to = new float[9];
        start.getValues(from);
        end.getValues(to);
        for (int i = 0; i < 9; i++) {
            from[i] += fraction * (to[i] - from[i]);
        }
        Matrix matrix = new Matrix();
        matrix.setValues(from);
        return matrix;
    }
}
