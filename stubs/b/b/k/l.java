// Stand-in for the support library's activity base: the framework's Activity.
package b.b.k;

import android.app.Activity;

public class l extends Activity {
}
