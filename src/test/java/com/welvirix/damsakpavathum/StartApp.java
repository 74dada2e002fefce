/*
 * Launches MainActivity the way the tests do, with the recording length and operator name taken
 * from system properties. It prints the time labels, the seek-bar maximum, every Button's text and
 * any dialog that is showing. host does the setup shared with MainActivityTest: it fixes the
 * player's reported length and the network operator name. Both must be set before the activity is
 * built, because setup runs its creation.
 */
package com.welvirix.damsakpavathum;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as its host would and prints the player screen:
 * mvn -q test -Dtest=StartApp -Dduration=125900 [-Doperator=Dialog]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Without -Dduration or -Doperator it uses 125900 ms and an empty name.
        MainActivity activity = host(Integer.getInteger("duration", 125900), System.getProperty("operator", "")).get();

        System.out.println(text(activity, R.id.txtElapsed) + "  " + text(activity, R.id.txtTotal)
                + "  " + text(activity, R.id.txtRemaining) + "  seek max " + activity.seekBar.getMax());
        print((ViewGroup) activity.findViewById(android.R.id.content));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog exists only for some operator names, hence the null check.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + text(dialog, R.id.alertTitle) + " / " + text(dialog, android.R.id.message)
                    + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
    }

    /** The host's part: the recording's length and the network operator name, then the launcher activity. */
    static ActivityController<MainActivity> host(int duration, String operator) {
        // Every data source reports the given duration in ms with no preparation delay, so the
        // player is PREPARED once the activity has started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration, 0));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setNetworkOperatorName(operator);
        // setup() runs create, start and resume, so for matching operators the dialog is already
        // showing when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private static CharSequence text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    /**
     * Walks the tree depth-first in child order, printing Buttons and descending only into other
     * groups.
     */
    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("[" + ((Button) child).getText() + "]");
            } else if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            }
        }
    }
}
