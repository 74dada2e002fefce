package b.b.k;

import android.app.Activity;

/** Stand-in for the support library's activity base: the framework's Activity. */
public class l extends Activity {
}
