/*
 * Shows a payment-request preview from the item, amount, currency and link extras, rendered as
 * HTML in a WebView with the item labelled "Name:" and the link as a "Click here" anchor. onResume
 * reads the stored purchase flag; when set it reveals five text lines, and the button then opens
 * an email chooser whose subject starts "Send Payment To: " followed by the item. Without the
 * flag, the button starts Full instead. The text views looked up in onCreate are used by onResume,
 * so that order is required.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class NormalLinkFancyMe extends Activity implements View.OnClickListener {
	private Button sendEmailButton;
	/**
	 * Made visible only in onResume when the purchase flag is set; otherwise they keep the
	 * visibility from the normal_link_fancyme layout.
	 */
	private TextView textLine1, textLine2, textLine3, textLine4, textLine5;
	public String purchaseState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.normal_link_fancyme);
        this.sendEmailButton = this.findViewById(R.id.btnSendEmpty1);
        this.sendEmailButton.setOnClickListener(this);
        this.textLine1 = this.findViewById(R.id.txtText1a);
        this.textLine2 = this.findViewById(R.id.txtText2);
        this.textLine3 = this.findViewById(R.id.txtText3);
        this.textLine4 = this.findViewById(R.id.txtText4);
        this.textLine5 = this.findViewById(R.id.txtText5);
        try {
            Intent intent = this.getIntent();
            // Reads the same extra keys NormalLinkActivity uses for NormalLinkFancy; a missing key
            // gives null, which shows as "null" in the HTML.
            String title = intent.getStringExtra("item");
            String intentAmount = intent.getStringExtra("amount");
            String currency = intent.getStringExtra("currency");
            String link = intent.getStringExtra("mytext");
            // Label values are concatenated without escaping, so any markup in the extras becomes
            // part of the page.
            String webViewText = "<p><b>Name: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"+title+"</p>\n"+
            		"<b>Amount: </b>"+intentAmount+" "+currency+"\n"+
            		"<p><b>PayLink: </b><a href="+link+">Click here</a></p>"+
            		"\n<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>";
            WebView webView = this.findViewById(R.id.webView1);
            webView.getSettings().setJavaScriptEnabled(true);         
            // A null base URL means relative links are not resolved; content is passed as UTF-8
            // HTML.
            webView.loadDataWithBaseURL(null, webViewText, "text/html", "utf-8", null);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // purchase preferences, read on each resume so that a purchase made meanwhile counts
        boolean isApproved = PrefsHelper.getPreferences(this).getBoolean("purchase_flag", false);
        // Re-read on each resume, so returning from Full after a purchase reveals the text lines
        // at once.
        if (isApproved == true) {
            this.purchaseState = "enable";
            this.textLine1.setVisibility(View.VISIBLE);
            this.textLine2.setVisibility(View.VISIBLE);
            this.textLine3.setVisibility(View.VISIBLE);
            this.textLine4.setVisibility(View.VISIBLE);
            this.textLine5.setVisibility(View.VISIBLE);
        } else {
            this.purchaseState = "disable";
        }
    }

	@Override
	public void onClick(View v) {
            switch (v.getId()) {
            case R.id.btnSendEmpty1:
                try {
                    // purchaseState is always set by onResume before clicks arrive, so the
                    // contains test sees "enable" or "disable".
                    if (this.purchaseState.toString().contains("enable")) {
                            Intent intent = this.getIntent();
                            String title = intent.getStringExtra("item");
                            Intent myIntent = new Intent(Intent.ACTION_SENDTO, Uri
                                            .fromParts("mailto", "", null));
                            // Only the subject is filled in; the mailto URI has no address, so the
                            // user chooses the recipient in the mail app.
                            myIntent.putExtra(Intent.EXTRA_SUBJECT, "Send Payment To: "
                                            + title);// title subject
                            this.startActivity(Intent.createChooser(myIntent,
                                            "Send email..."));
                    } else {
                            this.goToFull();
                    }
                            // Reached only when no exception is thrown; after the catch, control
                            // leaves the switch anyway, since this is its only case.
                            break;
                } catch (Exception e) {
                        Toast toast = Toast.makeText(NormalLinkFancyMe.this,
                                        "Try again", Toast.LENGTH_SHORT);
                        toast.show();
                }
            }
	}

	/**
	 * Starts Full without any check; the NumberFormatException catch only logs.
	 */
	public void goToFull() {
		try {
			Intent intent = new Intent(NormalLinkFancyMe.this, Full.class);
			startActivity(intent);
		} catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
		}
	};
}
