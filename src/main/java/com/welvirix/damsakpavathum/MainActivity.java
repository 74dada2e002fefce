/*
 * Plays one bundled audio track with play, pause and stop buttons, a seek bar kept in step by a
 * background thread, and elapsed, remaining and total time labels. The flags isPlaying, isPaused
 * and isStopped are shared by the button handlers, the polling thread and the call listener, and
 * decide which branch each takes. The call listener pauses an active track when a call rings or is
 * answered and resumes it three seconds after the line goes idle, unless the user paused or
 * stopped in between. onCreate also loads a banner ad and, for certain network names, offers an
 * SMS option dialog.
 */
package com.welvirix.damsakpavathum;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.sms.DialogLabels;
import app.sms.SmsDialogBase;
import app.sms.SmsOption;
import app.sms.SmsSender;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements Runnable {

    /**
     * Prepared with the bundled track in onCreate; onDestroy stops, releases and sets it to null,
     * which is why several handlers check it for null.
     */
    public MediaPlayer mp = new MediaPlayer();
    public Button playButton, pauseButton, stopButton;
    /**
     * isStopped is set by both pause and stop and only tells the call listener not to resume;
     * resumeAfterCall marks a pause the call listener made.
     */
    public boolean isPlaying = false, isPaused = false, isStopped = false, resumeAfterCall = false;
    public SeekBar seekBar;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        final TextView timeElapsedLabel = (TextView) findViewById(R.id.txtElapsed);
        final TextView timeRemainingLabel = (TextView) findViewById(R.id.txtRemaining);
        final TextView timeTotalLabel = (TextView) findViewById(R.id.txtTotal);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        playButton = (Button) findViewById(R.id.btnPlay);
        pauseButton = (Button) findViewById(R.id.btnPause);
        stopButton = (Button) findViewById(R.id.btnStop);

        try {

            // The raw resource comes back as a descriptor range, so the start offset and length
            // limit playback to the track's own bytes.
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.dam_pav_suthraya);
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            // prepare blocks until the player can report a duration, which the seek bar maximum
            // and the labels below need.
            mp.prepare();
            mp.setLooping(false);
            // At the end of the track play takes the fresh-start branch again.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    isPlaying = false;
                }
            });
            // The seek bar works in milliseconds, the same unit as seekTo and getCurrentPosition.
            seekBar.setMax(mp.getDuration());

            timeElapsedLabel.setText(formatTime(0));

        } catch (Exception e) {
            // A failure is only logged, leaving the player unprepared and the labels as the layout
            // set them.
            e.printStackTrace();
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausePlayback();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
            }
        });

        try {
            // The duration is cut to whole seconds: 125400 ms gives 125, shown as 02:05 total and
            // -02:05 remaining.
            int duration = (int) (mp.getDuration() / 1000f);
            timeTotalLabel.setText(formatTime(duration));
            timeRemainingLabel.setText("-" + formatTime(duration));
        } catch (Exception e) {
            e.printStackTrace();
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag is applied only while the track is playing or paused; after a stop, or
                // before the first play, the bar moves but playback position does not.
                if (mp != null && (isPlaying || isPaused)) {
                    int currentPosition = seekBar.getProgress();
                    mp.seekTo(currentPosition);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Elapsed truncates like the total, so remaining never goes below zero: a progress
                // of 1001 ms shows 00:01 elapsed.
                int current = (int) (progress / 1000f); //change to seconds
                int duration = (int) (mp.getDuration() / 1000f);
                String totalDuration = formatTime(duration - current).toString();
                totalDuration = "-" + totalDuration;


                timeElapsedLabel.setText(formatTime(current));
                timeRemainingLabel.setText(totalDuration);


            }
        });

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        if (telephonyManager != null) {
            // Registered here and switched off with LISTEN_NONE in onDestroy, so call events reach
            // this activity only while it exists.
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
        }

        AudienceNetworkAds.initialize(this);
        // The ad unit id comes from a string resource, and the banner is put into adsBar before it
        // loads.
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adsBar = (LinearLayout) findViewById(R.id.adsBar);
        adsBar.addView(adView);

        // Request an ad
        adView.loadAd();

        /*Process SMS Option*/


        DialogLabels labels = new DialogLabels(getResources().getString(R.string.yes), getResources().getString(R.string.no));

        List<SmsOption> smsOptionList = new ArrayList<>();
        // Every keyword is this prefix, a space and a word, for example "REG SUTRA".
        String keywordPrefix = "REG";

        String networkName = c.b.a.a.c.d.a_2.a(this);


        // Names match ignoring case; any other name, or a null one, skips the whole SMS step.
        if ("SRI DIALOG".equalsIgnoreCase(networkName) || "DIALOG".equalsIgnoreCase(networkName) || "413002".equalsIgnoreCase(networkName) || "Hutch".equalsIgnoreCase(networkName) || "Airtel".equalsIgnoreCase(networkName) || "Mobitel".equalsIgnoreCase(networkName)) {

            String message = getResources().getString(R.string.msg_sms_alert);

            SmsOption smsOption = c.b.a.a.c.d.a_2.a("77002", "SRI DIALOG", "DIALOG", "413002", "Hutch", "Airtel");
            // The two options differ in number, price text and keyword, and share the same alert
            // text.
            smsOption.setPrice("2LKR + Tax P/D");
            smsOption.setAlertText(message);
            smsOption.setKeyword(keywordPrefix + " SUTRA");
            smsOptionList.add(smsOption);

            SmsOption smsOptionMobitel = c.b.a.a.c.d.a_2.a("2244", "Mobitel");
            smsOptionMobitel.setPrice("2 LKR + Tax P/D");
            smsOptionMobitel.setAlertText(message);
            smsOptionMobitel.setKeyword(keywordPrefix + " SADAHAMX");
            smsOptionList.add(smsOptionMobitel);

            SmsDialogBase smsDialogBase = new SmsSender(this, smsOptionList, labels);


            String title = getResources().getString(R.string.app_name);
            SmsOption sms = null;

            String currentProvider = c.b.a.a.c.d.a_2.a(smsDialogBase.activity);

            // If several options list the current network, the last one wins, because break leaves
            // only the inner loop.
            for (SmsOption smscode : smsDialogBase.smsList) {

                for (String mobileProvider : smscode.getNetworks()) {
                    if (mobileProvider.equalsIgnoreCase(currentProvider)) {
                        sms = smscode;
                        break;
                    }
                }
            }
            // No dialog appears when no option lists the current network.
            if (null != sms) {
                smsDialogBase.showSmsDialog(title, sms.getAlertText(), sms);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The call listener is removed before the player is released, so a call event cannot act
        // on a released player.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        mp.stop();
        mp.release();
        mp = null;

        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and shows H:MM:SS once there is at least an
     * hour, MM:SS below that. Example: 3725 gives 1 hour, 2 minutes, 5 seconds, shown as 1:02:05;
     * 125 gives 02:05.
     */
    public static CharSequence formatTime(long seconds) {
        long hours = 0;
        long mins = 0;

        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }

        if (seconds >= 60) {
            mins = seconds / 60;
            seconds -= mins * 60;
        }

        // Digits are formatted for the default locale.
        Formatter formatter = new Formatter(new StringBuilder(10), Locale.getDefault());

        return (hours > 0 ? formatter.format("%1$d:%2$02d:%3$02d", hours, mins, seconds)
                : formatter.format("%1$02d:%2$02d", mins, seconds)).toString();

    }

    /**
     * Finishes this activity and then ends the whole process; the View parameter lets the layout
     * bind this as a click handler.
     */
    public void Exit_App(View view) {

        finish();
        System.exit(0);

    }

    public void Sinhala_Page(View view) {

        // Opens the second screen on top of this one, so going back returns here with the player
        // untouched.
        Intent intent = new Intent(getBaseContext(), SinhalaActivity.class);
        startActivity(intent);

    }

    public void Suthraya_Page(View view) {

        Intent intent = new Intent(getBaseContext(), SuthrayaActivity.class);
        startActivity(intent);

    }

    /**
     * Three cases: fresh start, already playing (no change), or resume from pause. A fresh start,
     * and a resume after a user pause (which ended the thread), launch the thread that runs run().
     */
    public void startPlayback() {

        try {

            if (isPlaying == false && isPaused == false) {
                if (mp == null) {
                    mp = new MediaPlayer();
                    mp.prepare();
                }

                mp.start();
                isPlaying = true;
                isStopped = false;
                Thread currentThread = new Thread(this);
                currentThread.start();
                Toast.makeText(getApplicationContext(), "Playing", Toast.LENGTH_SHORT).show();
            } else if (isPlaying == true && isPaused == false) {
                isPlaying = true;
                isStopped = false;

            } else {
                mp.start();
                // A pause made by the call listener leaves isPlaying true and the old thread
                // running, so only a user pause needs a new thread here.
                boolean threadEnded = isPlaying == false;
                isPlaying = true;
                isPaused = false;
                isStopped = false;
                // Started after isPlaying is set, as on a fresh start, so its loop sees it.
                if (threadEnded) {
                    new Thread(this).start();
                }
                Toast.makeText(getApplicationContext(), "Resuming", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Setting isStopped here means a call that ends later will not resume a track the user paused.
     */
    public void pausePlayback() {

        try {
            if (mp != null && isPlaying == true) {
                mp.pause();
                isPlaying = false;
                isPaused = true;
                isStopped = true;

                Toast.makeText(getApplicationContext(), "Paused", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops by rewinding to 0 and pausing rather than calling stop, so the player stays prepared
     * and play can start it again without prepare.
     */
    public void stopPlayback() {

        try {

            if (mp != null && (isPlaying == true || isPaused == true)) {

                int currentPosition = 0;
                mp.seekTo(currentPosition);
                seekBar.setProgress(currentPosition);
                mp.pause();
                isPlaying = false;
                isPaused = false;
                isStopped = true;
                Toast.makeText(getApplicationContext(), "Stopped", Toast.LENGTH_SHORT).show();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Polls the position once a second and pushes it to the seek bar until isPlaying turns false
     * or the end is reached. isPlaying is checked only between sleeps, so after a pause the loop
     * can run up to a second longer.
     */
    @Override
    public void run() {

        int currentPosition = mp.getCurrentPosition();
        int total = mp.getDuration();

        while (isPlaying && currentPosition < total) {
            try {
                Thread.sleep(1000);
                currentPosition = mp.getCurrentPosition();
            } catch (Exception e) {
                // An interrupt, or any error from the player, ends polling without a message.
                return;
            }

            seekBar.setProgress(currentPosition);

        }
    }


    /**
     * Ringing and off-hook pause an active track in the same way and leave isPlaying true, so the
     * polling thread keeps running and startPlayback later takes the resume branch.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:

                    // Acts only on a pause this listener made; resumeAfterCall is cleared either
                    // way, so each call resumes playback at most once.
                    if (resumeAfterCall) {

                        if (!isStopped) {

                            // Playback resumes 3000 ms after the line goes idle.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startPlayback();
                                }
                            }, 3000);
                        }

                        resumeAfterCall = false;
                    }
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:

                    try {

                        if (mp != null && isPlaying) {
                            mp.pause();
                            isPaused = true;
                            resumeAfterCall = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case TelephonyManager.CALL_STATE_RINGING:

                    try {

                        if (mp != null && isPlaying) {
                            mp.pause();
                            isPaused = true;
                            resumeAfterCall = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;
            }

            super.onCallStateChanged(state, incomingNumber);
        }
    };
}
