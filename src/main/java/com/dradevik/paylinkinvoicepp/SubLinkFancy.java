package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows one pay link's details in a WebView from the intent extras. The labels and the email
 * button act only when the stored purchase flag is set; otherwise the button opens Full.
 */
public class SubLinkFancy extends Activity implements View.OnClickListener {

	private TextView itemLabel, amountLabel, paymentLabel, linkLabel,
			noteLabel;

	private Button sendButton;

	/**
	 * Purchase
	 */
	public String purchaseState;

	/**
	 * String.valueOf turns a missing extra into the text "null" instead of throwing, and
	 * htmlEncode makes the value show as text, not markup.
	 */
	private static String htmlText(String value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	// Open full version
	public void openFullActivity() {
		try {
			Intent iFull = new Intent(this, Full.class);
			startActivity(iFull);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	// Handle the click of a Button. We need to check the ID of the button that
	// was clicked, then we can do different things.
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnSendEmpty2) {

			try {

				// purchaseState is set in onResume to "enable" or "disable" before any click, so
				// only a stored purchase reaches the email branch.
				if (purchaseState.toString().contains("enable")) {

					String slItem = getIntent().getStringExtra("item2");

					// The mailto has an empty address, so the user picks the recipient; only the
					// subject is filled in.
					Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
							"mailto", "", null));
					email.putExtra(Intent.EXTRA_SUBJECT,
							"Customer Invoice:" + slItem);

					startActivity(Intent.createChooser(email, "Send email..."));

				} else {

					openFullActivity();

				}

			}

			catch (Exception e) {
				// Any exception in this branch ends as a toast, not a crash.
				Toast.makeText(this, "Try again", Toast.LENGTH_SHORT)
						.show();
			}

		}

	}

	// Called with the activity is first created.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_link_fancy);

		sendButton = findViewById(R.id.btnSendEmpty2);
		sendButton.setOnClickListener(this);

		itemLabel = findViewById(R.id.txtText1);
		amountLabel = findViewById(R.id.txtText2);
		paymentLabel = findViewById(R.id.txtText3);
		linkLabel = findViewById(R.id.txtText4);
		noteLabel = findViewById(R.id.txtText5);

		try {

			Intent iExtras = getIntent();

			String slItem = iExtras.getStringExtra("item2");
			String slAmount = iExtras.getStringExtra("amount2");
			String slCurrency = iExtras.getStringExtra("currency2");
			String slPayLink = iExtras.getStringExtra("mytext2");
			String slCycleNumber = iExtras.getStringExtra("cycle1");
			String slCycleName = iExtras.getStringExtra("cycle2");

			WebView webView = findViewById(R.id.webView2);
			webView.getSettings().setJavaScriptEnabled(true);

			// With amount "10", currency "USD", cycle1 "1" and cycle2 "month", the line reads
			// "Amount: 10 USD for each 1 month".
			String htmlSource = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"
					+ htmlText(slItem)
					+ "</p>"
					+ "\n"
					+ "<b>Amount: </b>"
					+ htmlText(slAmount)
					+ " "
					+ htmlText(slCurrency)
					+ " for each "
					+ htmlText(slCycleNumber)
					+ " "
					+ htmlText(slCycleName)
					+ "\n"
					+ "<p><b>PayLink: </b><a href=\""
					+ htmlText(slPayLink)
					+ "\">Click here</a></p>"
					+ "\n"
					+ "<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>";

			webView.loadDataWithBaseURL(null, htmlSource, "text/html", "utf-8",
					null);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on each resume, so that a purchase made while this screen was away counts.
		final SharedPreferences prefs = PrefsHelper.getPreferences(this);
		// Defaults to false until the flag is written, so a fresh install counts as not purchased.
		boolean purchaseStatus = prefs.getBoolean("purchase_flag", false);
		if (purchaseStatus) {
			purchaseState = "enable";

			// Labels are made visible only here; without a purchase they keep the visibility the
			// layout gives them.
			itemLabel.setVisibility(View.VISIBLE);
			amountLabel.setVisibility(View.VISIBLE);
			paymentLabel.setVisibility(View.VISIBLE);
			linkLabel.setVisibility(View.VISIBLE);
			noteLabel.setVisibility(View.VISIBLE);

		} else {
			purchaseState = "disable";
		}

	}

}
