/*
 * Shows the about layout and finishes when its close button is clicked, acting as its own click
 * listener and matching clicks by view id.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AboutBox1 extends Activity implements View.OnClickListener {
 
 Button close;
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.aboutbox);
  
  close = findViewById(R.id.btnAboutClose);
  close.setOnClickListener(this);
 }

  @Override
  public void onClick(View view) {
  
   if(view.getId()==R.id.btnAboutClose){
   
   finish();
  
  }
  
 }
  
}
