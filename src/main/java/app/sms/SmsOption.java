package app.sms;

import java.util.ArrayList;
import java.util.List;

public class SmsOption {
	public String		number;
	public String		keyword;
	public String		price;
	public String		alertText;
	public List<String>	networks;

	/**
	 * @return the alertText
	 */
	public String getAlertText() {
		return alertText;
	}

	/**
	 * @param alertText
	 *          the alertText to set
	 */
	public void setAlertText(String alertText) {
		this.alertText = alertText;
	}

	/**
	 * @return the networks
	 */
	public List<String> getNetworks() {
		// Never returns null: a missing list is created and kept, so items added to the returned
		// list stay in this option.
		if (networks == null)
			networks = new ArrayList<>();
		return networks;
	}

	/**
	 * @param price
	 *          the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @param keyword
	 *          the keyword to set
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
