/*
 * Prompt screen with two buttons: close only finishes it, while OK shows a toast, opens
 * MainActivity and finishes.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Full extends Activity implements View.OnClickListener {
 
 Button ok,close;
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.full);
  
  ok = findViewById(R.id.btnOKFull);
  close = findViewById(R.id.btnNoClose);
  
  ok.setOnClickListener(this);
  close.setOnClickListener(this);
 }

  @Override
  public void onClick(View view) {
        switch (view.getId()) {
        
         case R.id.btnNoClose:
          finish();
          break;
        
         
         case R.id.btnOKFull:
          Toast.makeText(Full.this, "Go to Unlock FULL, unlimited app", Toast.LENGTH_SHORT).show();  
          // Back to the main screen, where the unlock button is
          Intent i = new Intent(this, MainActivity.class);  
       
          // Finishing right after startActivity drops this prompt from the back stack, so Back on
          // the main screen does not return here.
          startActivity(i);
          finish();
           
          break;
          
   }
  }
}
