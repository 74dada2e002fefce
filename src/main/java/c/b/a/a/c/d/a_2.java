package c.b.a.a.c.d;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.sms.SmsOption;

import java.util.Collections;
import java.util.List;

public class a_2 {

    /**
     * The name of the current network operator.
     */
    public static String a(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * An option that sends to number on the given networks.
     */
    public static SmsOption a(String number, String... networks) {
        SmsOption option = new SmsOption();
        option.number = number;
        Collections.addAll(option.getNetworks(), networks);
        return option;
    }

    /**
     * Plays the animators together.
     */
    public static void a(AnimatorSet set, List<Animator> list) {
        set.playTogether(list);
    }
}
