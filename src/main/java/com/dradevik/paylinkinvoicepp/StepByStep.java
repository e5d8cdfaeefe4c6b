/*
 * Routes taps on this menu screen to other screens. onCreate inflates the help layout, finds six
 * buttons and one text view, and registers the activity itself as the click listener for all
 * seven, so every tap arrives in the single onClick below. onClick picks the target screen by view
 * id and starts it with an explicit intent.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class StepByStep extends Activity implements View.OnClickListener{
	private Button step1;
	private Button step2;
	private Button step3;
	private Button step0;
	private Button btnCalculator;
	private Button btnQuick;
	private TextView text5;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_help);
		
		 step0 = findViewById(R.id.btnStep0);
		 step1 = findViewById(R.id.btnStep1);
		 step2 = findViewById(R.id.btnStep2);
		 step3 = findViewById(R.id.btnStep3);
		 btnQuick = findViewById(R.id.btnQuick);
		 text5 = findViewById(R.id.text5);
		 btnCalculator =findViewById(R.id.btnCalculator1);
		 

		step0.setOnClickListener(this);
		step1.setOnClickListener(this);
		step2.setOnClickListener(this);
		step3.setOnClickListener(this);
		btnQuick.setOnClickListener(this);
		btnCalculator.setOnClickListener(this);
		text5.setOnClickListener(this);

		
	}



	@Override
	public void onClick(View v) {
		
		
		// Each case wraps startActivity in its own try block, so a failure to launch any target,
		// such as an ActivityNotFoundException, only shows a short toast and leaves this menu
		// open.
		switch (v.getId()) {
	
	
		case R.id.btnStep0:
			
			try {
				Intent viewIntent = new Intent(this, Step0.class );
				startActivity(viewIntent);
				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnStep1:
			
			try {
				Intent viewIntent = new Intent(this, Step1.class );
				startActivity(viewIntent);
				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnStep2:
			try {
				Intent viewIntent = new Intent(this, Step2.class );
				startActivity(viewIntent);

				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnStep3:
			try {
				Intent viewIntent = new Intent(this, Step3.class );
				startActivity(viewIntent);

				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.btnQuick:
			try {
				Intent viewIntent = new Intent(this, QuickStart.class );
				startActivity(viewIntent);

				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.text5:
		try {	
			Intent viewIntent = new Intent(this, Todo.class );
			startActivity(viewIntent);
			} catch (Exception e) {
				Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
			}
		  break;
		  
		case R.id.btnCalculator1:
			try {	
				Intent viewIntent = new Intent(this, Fees1.class );
				startActivity(viewIntent);
				} catch (Exception e) {
					Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
				}
			  break;	
		
		// Ids that match no case do nothing.
		default:
			break;
		}
		
	}
	
	
	
	
	
}
