/*
 * Renders the raw step2 HTML resource into a WebView and wires a button that starts Step3,
 * continuing the chain of guide screens. If starting Step3 throws, a short "Try again" toast
 * appears instead.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Step2 extends Activity implements View.OnClickListener {

	private Button step3Button;

	/**
	 * Copies the resource into memory one byte at a time and decodes it with the platform default
	 * charset. On IOException the trace is printed and the partial text read so far is returned.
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
		case R.id.btnStep3:
			try {
				Intent i = new Intent(this, Step3.class); 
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
		setContentView(R.layout.step2);
		step3Button = findViewById(R.id.btnStep3);
		step3Button.setOnClickListener(this);

		final WebView firstWebView = findViewById(R.id.webView2);
		// The whole page is loaded into a String first, so its size is bounded by available
		// memory.
		final String summary = readRawResource(R.raw.step2);
		firstWebView.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);

	
	}

}
