/*
 * Shows the step0 layout with a single button that starts Step1. If that launch throws, a short
 * "Try again" toast appears instead.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Step0 extends Activity implements View.OnClickListener {

	private Button whatToDoButton;


	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnWhatToDo:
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
		setContentView(R.layout.step0);
		// The button is looked up only after setContentView, because findViewById searches the
		// layout inflated there.
		whatToDoButton = findViewById(R.id.btnWhatToDo);
		whatToDoButton.setOnClickListener(this);

}
}
