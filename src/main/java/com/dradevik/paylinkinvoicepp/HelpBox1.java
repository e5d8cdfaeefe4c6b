/*
 * Help screen that shows an HTML string resource with tappable links and closes on its single
 * button.
 */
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
 
 TextView helpText;
 Button close;
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.helpbox);
  
  close = findViewById(R.id.btnHelpClose);
  close.setOnClickListener(this);
  
     helpText = findViewById(R.id.textlink);
     // Html.fromHtml turns the markup into styled text, Linkify then marks plain web links,
     // emails, phone numbers and map addresses, and LinkMovementMethod is needed for taps on those
     // spans to act.
     helpText.setText(Html.fromHtml(getString(R.string.remove2)));
     Linkify.addLinks(helpText, Linkify.ALL);
     helpText.setMovementMethod(LinkMovementMethod.getInstance());
  
 }

  @Override
  public void onClick(View view) {
  
   if(view.getId()==R.id.btnHelpClose){
   
   finish();
  
  }
  
 }
  
}
