/*
 * Shows a two-button confirmation dialog for one SMS option and, when the positive button is
 * tapped, passes the option's number and keyword to sendSms, which subclasses implement. The
 * constructor sets the activity, option list and labels once in public fields. showSmsDialog uses
 * only the activity, the labels and the option passed in; the list is kept for callers to search.
 */
package app.sms;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public abstract class SmsDialogBase {
	public Activity	activity;
	public List<SmsOption>	smsList;
	public DialogLabels	labels;

	public SmsDialogBase(Activity activity, List<SmsOption> smsList, DialogLabels labels) {
		this.activity = activity;
		this.smsList = smsList;
		this.labels = labels;
	}

	public void showSmsDialog(String title, String message, final SmsOption option) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, ResourceIds.AlertDialogCustom));

		// The builder takes the title, the message and both buttons
		builder.setTitle(title);

		// The price is added after a space, so a message "Send?" with price "2LKR" reads "Send?
		// 2LKR".
		message += " " + option.price;
		builder.setMessage(message);

		builder.setPositiveButton(labels.positiveText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The option's keyword becomes the SMS body, not the text shown in the dialog.
				sendSms(option.number, option.keyword);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(labels.negativeText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface arg0) {
				Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				LinearLayout parent = (LinearLayout) positive.getParent();
				parent.setGravity(Gravity.CENTER_HORIZONTAL);
				parent.setWeightSum(2f);
				// The buttons are sized once the dialog is shown, when the button bar has a width.
				// Each button gets half that width minus a twentieth, so a 400 px bar gives 200 -
				// 20 = 180 px per button.
				int width = parent.getWidth() / 2 - parent.getWidth() / 20;
				positive.setWidth(width);
				negative.setWidth(width);
			}
		});

		dialog.show();

	}

	public abstract void sendSms(String number, String message);
}
