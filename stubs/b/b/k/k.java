// Stand-in for the support library's alert dialog, handing on to the framework's AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class k extends AlertDialog {
    /** Gives the dialog's buttons. */
    public final Controller d = new Controller();

    public k(Context context) {
        super(context);
    }

    public class Controller {
        public Button a(int which) {
            return getButton(which);
        }
    }

    /** The builder; its params a are set directly and a() makes the dialog from them. */
    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        public k a() {
            k dialog = new k(a.context);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        public CharSequence f, h, i, l;
        public DialogInterface.OnClickListener k, n;

        public Params(Context context) {
            this.context = context;
        }
    }
}
