package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the bundled raw HTML page; OK closes the screen.
 */
public class Todo extends Activity implements View.OnClickListener {

	private Button okButton;

	/**
	 * Reads the whole resource into memory byte by byte. toString decodes with the platform
	 * default charset. On an IOException, whatever bytes were read so far are returned.
	 */
	private String readRawResource(int resId) {
		InputStream inputStream = this.getResources().openRawResource(resId);
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		try {
			int nextByte;
			while ((nextByte = inputStream.read()) != -1) {
				byteOut.write(nextByte);

			}

			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return byteOut.toString();
	}

	// Handle the click of a Button. We need to check the ID of the button that
	// was clicked, then we can do different things.
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnOK) {

			finish();

		}
	}

	// Called with the activity is first created.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todo);

		okButton = findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);

		WebView webView = findViewById(R.id.webViewToDo);

		final String menuToDo = readRawResource(R.raw.todo);
		webView.loadDataWithBaseURL(null, menuToDo, "text/html", "utf-8", null);

	}
}
