/*
 * Holds fixed integer resource ids for styles; SmsDialogBase themes its alert dialog with
 * AlertDialogCustom, and the values are used exactly as written here.
 */
package app.sms;

public final class ResourceIds {
	public static final int
			AlertDialogCustom = 2131755010,
			TextAppearance_Compat_Notification = 2131755291,
			TextAppearance_Compat_Notification_Info = 2131755292,
			TextAppearance_Compat_Notification_Line2 = 2131755294,
			TextAppearance_Compat_Notification_Time = 2131755297,
			TextAppearance_Compat_Notification_Title = 2131755299,
			Widget_Compat_NotificationActionContainer = 2131755469,
			Widget_Compat_NotificationActionText = 2131755470,
			Widget_Support_CoordinatorLayout = 2131755517;
}
