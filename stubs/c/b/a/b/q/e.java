// Stand-in for the material components' image button base view.
package c.b.a.b.q;

import android.content.Context;
import android.widget.ImageButton;

public class e extends ImageButton {
    public e(Context context) {
        super(context);
    }
}
