package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HelpBox1 extends Activity implements View.OnClickListener {
 
 TextView txt2;
 Button close;
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.helpbox);
  
  close = findViewById(R.id.btnHelpClose);
  close.setOnClickListener(this);
  
     txt2 = findViewById(R.id.textlink);
     txt2.setText(Html.fromHtml(getString(R.string.remove2)));
     Linkify.addLinks(txt2, Linkify.ALL);
     txt2.setMovementMethod(LinkMovementMethod.getInstance());
  
 }

  @Override
  public void onClick(View view) {
  
   if(view.getId()==R.id.btnHelpClose){
   
   finish();
  
  }
  
 }
  
}
