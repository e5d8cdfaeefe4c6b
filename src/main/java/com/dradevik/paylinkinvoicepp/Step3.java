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

/**
 * Screen with two HTML help panes loaded from raw resources. Its button opens Fees1, and the
 * logo image opens a store listing.
 */
public class Step3 extends Activity implements View.OnClickListener{
	
	
	private ImageView logoImage;
	private Button btnCalc;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.step3);
		
		
		
		btnCalc = findViewById(R.id.btnProofs);
		
		btnCalc.setOnClickListener(this);
		
		
		
		WebView browser3=findViewById(R.id.webView3);
		 
	   	   // The whole resource is read into memory on the UI thread before the WebView gets it.
	   	   CharSequence html3 = readRawTextFile(R.raw.step3);
		browser3.loadDataWithBaseURL(null, html3.toString(), "text/html", "utf-8", null);
		
		
		WebView browser3_1=findViewById(R.id.webView31);
		 
		   CharSequence html3_1 = readRawTextFile(R.raw.step31);
		browser3_1.loadDataWithBaseURL(null, html3_1.toString(), "text/html", "utf-8", null);
		
		logoImage = findViewById(R.id.image1);
		logoImage.setOnClickListener(new View.OnClickListener() {
			
		

			@Override
			public void onClick(View v) {
				Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.makemoneypaylink"));
				startActivity(viewIntent);
				
			}
	
		});
		
		
		
}	
	
	// Reads a raw resource byte by byte into a string
	private String readRawTextFile(int resId)
	{
	    // Reads one byte per call. toString() decodes with the platform default charset, while
	    // the page is declared utf-8. On IOException, the bytes read so far are returned.
	    InputStream inputStream = getResources().openRawResource(resId);
	    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

	    try {
	        int read;
	        while ((read = inputStream.read()) != -1) {
	            outputStream.write(read);
	        }
	        inputStream.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    return outputStream.toString();
	}


	@Override
	public void onClick(View view) {

		
		switch (view.getId()) {
		
		
		case R.id.btnProofs:
			// Any exception from starting Fees1 becomes a short toast, so this screen stays
			// open.
			try {
			    Intent viewIntent = new Intent(this, Fees1.class );
			    startActivity(viewIntent);
			   
				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
			break;
		
		
		default:
			break;
		}
		
		
		
	}

	
}
