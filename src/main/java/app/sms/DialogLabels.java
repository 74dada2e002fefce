/*
 * Holds two public, mutable strings labelling a dialog's positive and negative buttons.
 */
package app.sms;

public class DialogLabels {
	public String	positiveText;
	public String	negativeText;

	public DialogLabels(String positiveText, String negativeText) {
		this.positiveText = positiveText;
		this.negativeText = negativeText;
	}
}
