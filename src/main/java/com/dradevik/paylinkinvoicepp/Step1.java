/*
 * Second screen of the step-by-step guide. onCreate renders the raw step1 HTML resource into a
 * WebView and wires a button that starts Step2. If that launch throws, a short "Try again" toast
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

public class Step1 extends Activity implements View.OnClickListener {

	private Button step2Button;

	/**
	 * Reads the resource byte by byte into a buffer and decodes it with the platform default
	 * charset. On IOException the trace is printed and whatever was read before the failure is
	 * returned.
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
		case R.id.btnStep2:
			try {
				Intent i = new Intent(this, Step2.class); 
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
		setContentView(R.layout.step1);
		step2Button = findViewById(R.id.btnStep2);
		step2Button.setOnClickListener(this);
	

		final WebView firstWebView1 = findViewById(R.id.webView1);
		// The resource is read completely before the WebView gets it, so the page renders in one
		// pass.
		final String summary1 = readRawResource(R.raw.step1);
		firstWebView1.loadDataWithBaseURL(null, summary1, "text/html", "utf-8", null);

	
	}

}
