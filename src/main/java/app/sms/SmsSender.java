/*
 * Implements sendSms by opening a messaging app with the number as recipient and the message
 * prefilled, so the user completes the send there.
 */
package app.sms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class SmsSender extends SmsDialogBase {



	public SmsSender(Activity activity, List<SmsOption> smsList, DialogLabels labels) {
		super(activity, smsList, labels);
	}

	@Override
	public void sendSms(String number, String message) {
		Uri smsUri = Uri.parse("smsto:" + number);
		Intent smsSendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
		smsSendIntent.putExtra("sms_body", message);
		activity.startActivity(smsSendIntent);
	}

}
