/*
 * Robolectric tests that launch MainActivity through StartApp.host with a 125900 ms recording and
 * a chosen network operator name. They press its views and compare labels, media player states,
 * toasts, seek positions, started intents and dialogs with expected values. start stores the
 * controller, which the @After method uses to clear isPlaying and the destroy test uses to close
 * the activity, so each test calls start before touching the activity. idle moves the main
 * looper's clock and runs what falls due, while progressAfter also waits in real time for the seek
 * bar to change. Call states are set on the shadow TelephonyManager, and the exit test traps
 * System.exit with a SecurityManager.
 */
package com.welvirix.damsakpavathum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    /**
     * Must run first in each test, because host sets the media length and operator name before the
     * activity is created.
     */
    private MainActivity start(String operator) {
        controller = StartApp.host(125900, operator);
        return controller.get();
    }

    @After
    public void endTheProgressThread() {
        // Tests that never call start leave controller null, so this runs for them too without
        // failing.
        if (controller != null) {
            controller.get().isPlaying = false;
        }
    }

    private static ShadowTelephonyManager telephony() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static State state(MainActivity activity) {
        return shadowOf(activity.mp).getState();
    }

    private static void idle(long ms) {
        // idle(0) runs only what is already due on the main looper, such as work posted there from
        // other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Moves the clock, then waits for the progress thread's next once-a-second poll to move the bar. */
    private static int progressAfter(MainActivity activity, long ms) throws InterruptedException {
        int before = activity.seekBar.getProgress();
        idle(ms);
        // Polls at most 50 times at 100 ms, about 5 s of real time. It returns the progress even
        // if the bar never changed, so a stuck bar fails in the caller's assert instead of
        // hanging.
        for (int i = 0; i < 50 && activity.seekBar.getProgress() == before; i++) {
            Thread.sleep(100);
        }
        return activity.seekBar.getProgress();
    }

    @Test
    public void startShowsTheRecordingAndABanner() {
        MainActivity activity = start("");
        assertEquals("00:00", text(activity, R.id.txtElapsed));
        // 125900 ms shows as 02:05, so 125.9 s is cut to 125 s rather than rounded to 126.
        assertEquals("02:05", text(activity, R.id.txtTotal));
        assertEquals("-02:05", text(activity, R.id.txtRemaining));
        // The bar's range is the length in milliseconds, so the progress values below are
        // positions in ms.
        assertEquals(125900, activity.seekBar.getMax());
        assertEquals(State.PREPARED, state(activity));
        LinearLayout adsBar = activity.findViewById(R.id.adsBar);
        // The banner is expected as the first child of adsBar.
        assertTrue(adsBar.getChildAt(0) instanceof AdView);
    }

    @Test
    public void playPauseResumeAndStop() throws InterruptedException {
        MainActivity activity = start("");
        activity.playButton.performClick();
        assertEquals(State.STARTED, state(activity));
        assertEquals("Playing", ShadowToast.getTextOfLatestToast());

        // Starting from 0, five seconds on the clock give 5000.
        assertEquals(5000, progressAfter(activity, 5000));
        // The elapsed label is only expected after queued main-looper work has run.
        idle(0);
        assertEquals("00:05", text(activity, R.id.txtElapsed));

        activity.pauseButton.performClick();
        assertEquals(State.PAUSED, state(activity));
        assertEquals("Paused", ShadowToast.getTextOfLatestToast());
        // The pause ends the progress thread; the resume starts a new one.
        Thread.sleep(2000);
        activity.playButton.performClick();
        assertEquals(State.STARTED, state(activity));
        // A play after a pause toasts "Resuming", not "Playing".
        assertEquals("Resuming", ShadowToast.getTextOfLatestToast());
        // 5000 before the pause plus 2000 after the resume: the paused position carries over.
        assertEquals(7000, progressAfter(activity, 2000));

        activity.stopButton.performClick();
        idle(0);
        // Stop is expected to leave the player PAUSED at position 0, not stopped, so play can
        // start it again directly.
        assertEquals(State.PAUSED, state(activity));
        assertEquals(0, activity.mp.getCurrentPosition());
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals("Stopped", ShadowToast.getTextOfLatestToast());
        activity.playButton.performClick();
        // After a stop, play counts as a fresh start and toasts "Playing".
        assertEquals("Playing", ShadowToast.getTextOfLatestToast());

        // Played to its end, the track starts again on play.
        idle(126000);
        assertEquals(State.PLAYBACK_COMPLETED, state(activity));
        activity.playButton.performClick();
        assertEquals(State.STARTED, state(activity));
    }

    @Test
    public void seekingMovesTheLabelsAndThePlayerOnlyWhilePlayingOrPaused() {
        MainActivity activity = start("");
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // setProgress fires onProgressChanged but never the touch callbacks, so
        // onStopTrackingTouch is called by hand. 1001 ms shows 00:01, and 125900 - 1001 = 124899
        // ms left shows -02:04.
        activity.seekBar.setProgress(1001);
        assertEquals("00:01", text(activity, R.id.txtElapsed));
        assertEquals("-02:04", text(activity, R.id.txtRemaining));
        listener.onStopTrackingTouch(activity.seekBar);
        idle(0);
        // Before play the player stays at 0, so a seek in the prepared state is not expected to
        // move it.
        assertEquals(0, activity.mp.getCurrentPosition());

        activity.playButton.performClick();
        activity.seekBar.setProgress(60000);
        listener.onStopTrackingTouch(activity.seekBar);
        idle(0);
        // While playing, the seek is expected to land exactly at 60000.
        assertEquals(60000, activity.mp.getCurrentPosition());

        activity.pauseButton.performClick();
        activity.seekBar.setProgress(90000);
        listener.onStopTrackingTouch(activity.seekBar);
        idle(0);
        // Seeks while paused are expected to move the player too.
        assertEquals(90000, activity.mp.getCurrentPosition());
    }

    @Test
    public void aCallPausesPlaybackAndIdleResumesItThreeSecondsLater() {
        MainActivity activity = start("");
        activity.playButton.performClick();
        // Ringing alone pauses playback once the main looper runs.
        telephony().setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(0);
        assertEquals(State.PAUSED, state(activity));
        // Going through OFFHOOK before IDLE checks that the resume still follows a full call.
        telephony().setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        telephony().setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Still paused at 2999 ms after IDLE and started 1 ms later, so the resume is timed at
        // 3000 ms.
        idle(2999);
        assertEquals(State.PAUSED, state(activity));
        idle(1);
        assertEquals(State.STARTED, state(activity));
        assertEquals("Resuming", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseOrStopDuringACallCancelsTheResume() {
        MainActivity activity = start("");
        // Each round starts playback again, because the previous round left the player paused.
        for (Button button : new Button[] {activity.pauseButton, activity.stopButton}) {
            activity.playButton.performClick();
            // OFFHOOK with no RINGING before it is also expected to pause.
            telephony().setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            idle(0);
            assertEquals(State.PAUSED, state(activity));
            button.performClick();
            telephony().setCallState(TelephonyManager.CALL_STATE_IDLE);
            idle(5000);
            // Stop leaves the player PAUSED too, so the same check covers both buttons. The 5000
            // ms wait is past the 3000 ms resume delay.
            assertEquals(State.PAUSED, state(activity));
            assertFalse(activity.resumeAfterCall);
        }
    }

    /**
     * Fails unless the most recent dialog is still showing.
     */
    private static AlertDialog smsDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dialogNetworksGetTheSutraOffer() {
        // The operators are given as "hutch", "Mobitel" and "DIALOG", so the checks must accept
        // each name in the case written here.
        MainActivity activity = start("hutch");
        AlertDialog dialog = smsDialog();
        // The dialog's theme: the id that app.sms holds is the generated one.
        assertEquals(R.style.AlertDialogCustom, app.sms.ResourceIds.AlertDialogCustom);
        assertEquals("Damsak Pavathum", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The message is the msg_sms_alert string with the price text appended after a space.
        assertEquals(activity.getString(R.string.msg_sms_alert) + " 2LKR + Tax P/D",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button yes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Yes", yes.getText().toString());
        assertEquals("No", no.getText().toString());
        // Both buttons share one positive max width.
        assertTrue(yes.getMaxWidth() > 0);
        assertEquals(yes.getMaxWidth(), no.getMaxWidth());

        yes.performClick();
        idle(0);
        // Yes is expected to start an SMS composer for 77002 with the body REG SUTRA and to close
        // the dialog.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:77002", intent.getDataString());
        assertEquals("REG SUTRA", intent.getStringExtra("sms_body"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mobitelGetsItsOwnOffer() {
        MainActivity activity = start("Mobitel");
        smsDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Mobitel's offer goes to 2244 with the body REG SADAHAMX instead.
        assertEquals("smsto:2244", intent.getDataString());
        assertEquals("REG SADAHAMX", intent.getStringExtra("sms_body"));
    }

    @Test
    public void noOnlyDismisses() {
        MainActivity activity = start("DIALOG");
        AlertDialog dialog = smsDialog();
        // No must close the dialog without starting any activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherNetworksGetNoDialog() {
        start("Etisalat");
        // Robolectric clears the latest dialog between tests, so null here means this start showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Shared by both screen tests. It follows the button's intent into the named screen, expects
     * the same banner there and expects the back button to finish it, then returns the screen for
     * extra checks.
     */
    private static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        LinearLayout adsBar = activity.findViewById(R.id.adsBar);
        assertTrue(adsBar.getChildAt(0) instanceof AdView);
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void theMeaningScreenOpensScrollsAndCloses() {
        SinhalaActivity activity = open(start(""), R.id.btnSinhala, SinhalaActivity.class);
        // The meaning text is expected to scroll inside its view.
        assertTrue(activity.therumaView.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void theSuttaScreenOpensAndCloses() {
        open(start(""), R.id.btnSuthraya, SuthrayaActivity.class);
    }

    @Test
    public void exitFinishesAndEndsTheProcess() {
        MainActivity activity = start("");
        // The previous manager is kept so finally can put it back for the tests that follow.
        SecurityManager previous = System.getSecurityManager();
        // Stays -1 if System.exit is never reached.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission allows every permission check, including the one needed to
            // restore the previous manager in finally.
            @Override
            public void checkPermission(Permission permission) {
            }

            // Records the status and throws, so the JVM running the tests does not exit.
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            activity.findViewById(R.id.btnExit).performClick();
        } catch (IllegalStateException | SecurityException expected) {
            // performClick wraps the trapped exit in an IllegalStateException.
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is expected to finish and then exit with status 0.
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void formatTimeShowsHoursFromAnHourUp() {
        // formatTime takes seconds. Under an hour it gives two-digit mm:ss; from 3600 up it adds
        // unpadded hours, so 3725 = 1 h 2 min 5 s gives 1:02:05.
        assertEquals("00:59", MainActivity.formatTime(59));
        assertEquals("02:05", MainActivity.formatTime(125));
        assertEquals("1:00:00", MainActivity.formatTime(3600));
        assertEquals("1:02:05", MainActivity.formatTime(3725));
    }

    @Test
    public void closingReleasesThePlayerAndTheBanner() {
        MainActivity activity = start("");
        // Kept in a local so its state can be read after the activity is destroyed.
        MediaPlayer player = activity.mp;
        controller.destroy();
        // END is the state after release.
        assertEquals(State.END, shadowOf(player).getState());
        assertTrue(activity.adView.destroyed);
    }
}
