/*
 * Shows a quick-start screen made of two raw HTML resources, each rendered in its own WebView, and
 * offers two ways onward. The read-more button starts Step1. Tapping the logo image passes a fixed
 * store address to whichever app handles ACTION_VIEW.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class QuickStart extends Activity implements View.OnClickListener {

	private Button readMoreButton;
	private ImageView logoImage;

	/**
	 * Copies the raw resource into memory one byte at a time and decodes it with the platform
	 * default charset. If reading throws IOException, the stack trace is printed and whatever
	 * bytes were read so far are returned, which may be an empty string.
	 */
	private String readRawResource(final int resourceId) {
		final InputStream inputStream = getResources().openRawResource(
				resourceId);
		final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Any exception from starting Step1 turns into a short "Try again" toast instead of ending
		// the activity.
		case R.id.btnReadMore:
			try {
				Intent i = new Intent(this, Step1.class); 
				startActivity(i);		  	
			} catch (Exception e) {
				Toast.makeText(
						this,
						"Try again" ,
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickstart);
		readMoreButton = findViewById(R.id.btnReadMore);
		readMoreButton.setOnClickListener(this);

		final WebView firstWebView = findViewById(R.id.webViewQuick);
		// Both pages are read in full on the main thread before rendering, so a large resource
		// delays the first frame.
		final String summary = readRawResource(R.raw.quickstart);
		firstWebView.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);

		final WebView firstWebView1 = findViewById(R.id.webViewQuick1);
		final String summary1 = readRawResource(R.raw.quickstart1);
		firstWebView1.loadDataWithBaseURL(null, summary1, "text/html", "utf-8", null);
		
		logoImage = findViewById(R.id.image1);
		logoImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				Uri u = Uri.parse("https://play.google.com/store/apps/details?id=com.dradevik.paylinkinvoicepp");
				i.setData(u);
				startActivity(i);
				
			}
		});

}
}
