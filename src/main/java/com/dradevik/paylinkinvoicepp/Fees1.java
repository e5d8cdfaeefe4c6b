/*
 * Fee calculator: the user enters an amount, a percentage rate and a fixed fee. The send button
 * works out the fee taken from that amount. The receive button works out the larger amount to
 * request so that the entered sum is left after fees. onCreate binds the fields, hides both result
 * groups and starts a banner ad, and onClick sends each button to its show method, turning any
 * exception into a toast. Each show method parses all three fields afresh, fills its labels, then
 * shows its own group and hides the other, so only one group is visible at a time.
 */
package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.text.DecimalFormat;

public class Fees1 extends Activity implements View.OnClickListener {
 
  /**
   * Result labels fall into a send group (txts*, txtsPercent, txtsend, txtsNote) and a receive
   * group (txtr*, txtrPercent, txtreceive, txtrNote); the number suffixes do not follow the layout
   * ids, e.g. txtr4 is bound to txtFees18.
   */
  private TextView txts1,txts2,txts3,txtr1,txtr4,txts5,txtr5,txts6,txtr6,txts7,txtr7;
  private TextView txts8,txtr8,txtr2,txts9,txtr9,txts10,txtr3,txtreceive,txtsend;
  /**
   * Read on every button press; an empty or non-numeric field makes parseDouble throw, which
   * onClick turns into a toast.
   */
  private EditText amountField,feeRateField,fixedFeeField;
  private TextView txtsPercent,txtrPercent,txtsNote,txtrNote;
  private Button send,receive;   
 
   private AdView adView; 
   String adPlacementId = "277390176859765_458181618780619";
  
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // The layout must be set before the findViewById calls below, or each lookup returns null.
  setContentView(R.layout.fees1);
  amountField = findViewById(R.id.editAmountF);
  feeRateField = findViewById(R.id.editFees1);
  fixedFeeField = findViewById(R.id.editFees2);
  send = findViewById(R.id.btnSendF);
  receive = findViewById(R.id.btnReceiveF);
  send.setOnClickListener(this);
  receive.setOnClickListener(this);
  txts1 = findViewById(R.id.txtFees1);
  txtr1 = findViewById(R.id.txtFees2);
  txts2 = findViewById(R.id.txtFees3);
  txtr2 = findViewById(R.id.txtFees4);
  txts3 = findViewById(R.id.txtFees5);
  txtr3 = findViewById(R.id.txtFees6);
  txts5 = findViewById(R.id.txtFees7);
  txtr5 = findViewById(R.id.txtFees8);
  txts6 = findViewById(R.id.txtFees9);
  txtr6 = findViewById(R.id.txtFees10);
  txts7 = findViewById(R.id.txtFees11);
  txtr7 = findViewById(R.id.txtFees12);
  txts8 = findViewById(R.id.txtFees13);
  txtr8 = findViewById(R.id.txtFees14);
  txts9 = findViewById(R.id.txtFees15);
  txtr9 = findViewById(R.id.txtFees16);
  txts10 = findViewById(R.id.txtFees17);
  txtr4 = findViewById(R.id.txtFees18);
  txtsPercent = findViewById(R.id.txtFees19);
  txtreceive = findViewById(R.id.txtFees20);
  txtsend = findViewById(R.id.txtFees21);
  txtrPercent = findViewById(R.id.txtFees22);   
  txtsNote = findViewById(R.id.txtFees23);
  txtrNote = findViewById(R.id.txtFees24);
   
  // Both result groups start hidden; INVISIBLE, unlike GONE, keeps their space in the layout, so
  // the screen does not shift when a group appears.
  txtr1.setVisibility(View.INVISIBLE);
  txtr2.setVisibility(View.INVISIBLE);
  txtr3.setVisibility(View.INVISIBLE);
  txtr5.setVisibility(View.INVISIBLE);
  txtr6.setVisibility(View.INVISIBLE);
  txtr7.setVisibility(View.INVISIBLE);
  txtr8.setVisibility(View.INVISIBLE);
  txtr9.setVisibility(View.INVISIBLE);
  txtr4.setVisibility(View.INVISIBLE);
  txtreceive.setVisibility(View.INVISIBLE);
  txtrPercent.setVisibility(View.INVISIBLE);
  txtrNote.setVisibility(View.INVISIBLE); 
  txts1.setVisibility(View.INVISIBLE);
  txts2.setVisibility(View.INVISIBLE);
  txts3.setVisibility(View.INVISIBLE);
  txts5.setVisibility(View.INVISIBLE);
  txts6.setVisibility(View.INVISIBLE);
  txts7.setVisibility(View.INVISIBLE);
  txts8.setVisibility(View.INVISIBLE);
  txts9.setVisibility(View.INVISIBLE);
  txts10.setVisibility(View.INVISIBLE);
  txtsPercent.setVisibility(View.INVISIBLE);
  txtsend.setVisibility(View.INVISIBLE);
  txtsNote.setVisibility(View.INVISIBLE);
  // FB BANNER
  AudienceNetworkAds.initialize(this);
  // The SDK is initialized just above, before this view is built; the banner is then added to its
  // container and loaded.
  adView = new AdView(this, adPlacementId, AdSize.BANNER_HEIGHT_50);
  LinearLayout adContainer = findViewById(R.id.banner_container);
  adContainer.addView(adView);
  // Every listener hook is empty, so a failed load just leaves the container blank.
  adView.setAdListener(new AdListener() {
   @Override
   public void onError(Ad ad, AdError adError) {
  
   }
@Override
	public void onAdLoaded(Ad ad) {
	}

@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		}
	});
	adView.loadAd();

 }
 
 
  /**
   * Parsing happens before any label changes, so a bad field throws out to onClick and the
   * previous results stay untouched.
   */
  public void showReceiveFees() {
   DecimalFormat moneyFormat = new DecimalFormat("$#,###.##");
   DecimalFormat percentFormat = new DecimalFormat("#,###.##");
   double sum = Double.parseDouble(amountField.getText().toString());
   double feeRate = Double.parseDouble(feeRateField.getText().toString());
   double feeFixed = Double.parseDouble(fixedFeeField.getText().toString());
   String amountText = moneyFormat.format(sum);
   
   // A rate of 100 would make the divisor below zero and the total infinite, and above 100 the
   // total turns negative; such rates are treated as 0 and the field is reset to show it.
   if(feeRate>=100) {
    feeRate = 0;
    Toast.makeText(Fees1.this, "Fee rate can not be 100% or more", Toast.LENGTH_SHORT).show();
    feeRateField.setText("0");
   }
   
   // gross amount to request so that the entered amount remains after fees
   double total = (feeFixed + sum) / (1 - feeRate / 100);
   // Example: amount 100, rate 2.9, fixed 0.30 gives total 100.30 / 0.971 ≈ 103.2956, fee ≈ 3.2956
   // and percentage ≈ 3.19 of the gross total; the money pattern prints $103.3 and $3.3 because
   // its # digits drop trailing zeros.
   double fee = total - sum;
   double percentage = fee / total * 100;
   String requestText = moneyFormat.format(total);
   String feeText = moneyFormat.format(fee);
   String percentText = percentFormat.format(percentage) + "%";
   
// Only these four receive labels get computed text; the other receive labels keep their layout
// text and are only made visible.
txtr2.setText(amountText); 
txtr5.setText(requestText);
txtr8.setText(feeText);
txtrPercent.setText(percentText);
   
                         txts1.setVisibility(View.INVISIBLE);
                         txts2.setVisibility(View.INVISIBLE);
                         txts3.setVisibility(View.INVISIBLE);
                         txts5.setVisibility(View.INVISIBLE);
                         txts6.setVisibility(View.INVISIBLE);
                         txts7.setVisibility(View.INVISIBLE);
                         txts8.setVisibility(View.INVISIBLE);
                         txts9.setVisibility(View.INVISIBLE);
                         txts10.setVisibility(View.INVISIBLE);
                         txtsPercent.setVisibility(View.INVISIBLE);
                         txtsend.setVisibility(View.INVISIBLE);
                         txtsNote.setVisibility(View.INVISIBLE);
                        
                        txtr1.setVisibility(View.VISIBLE);
                        txtr2.setVisibility(View.VISIBLE);
                        txtr3.setVisibility(View.VISIBLE);
                        txtr5.setVisibility(View.VISIBLE);
                        txtr6.setVisibility(View.VISIBLE);
                        txtr7.setVisibility(View.VISIBLE);
                        txtr8.setVisibility(View.VISIBLE);
                        txtr9.setVisibility(View.VISIBLE);
                        txtr4.setVisibility(View.VISIBLE);
                        txtreceive.setVisibility(View.VISIBLE);
                        txtrPercent.setVisibility(View.VISIBLE);
                        txtrNote.setVisibility(View.VISIBLE);
  }
  
  
  /**
   * The fee is taken out of the entered amount; the parse-first order and the rate guard are the
   * same as in showReceiveFees.
   */
  public void showSendFees() {
	   
   DecimalFormat moneyFormat = new DecimalFormat("$#,###.##");
   DecimalFormat percentFormat = new DecimalFormat("#,###.##");
   double sum = Double.parseDouble(amountField.getText().toString());
   double feeRate = Double.parseDouble(feeRateField.getText().toString());
   double feeFixed = Double.parseDouble(fixedFeeField.getText().toString());
   String amountText = moneyFormat.format(sum);
   
   if(feeRate>=100) {
    feeRate = 0;
    Toast.makeText(Fees1.this, "Fee rate can not be 100% or more", Toast.LENGTH_SHORT).show();
    feeRateField.setText("0");
   }
   
   // Example: amount 100, rate 2.9, fixed 0.30 gives fee 3.20, net 96.80 and percentage 3.2,
   // printed as $3.2, $96.8 and 3.2%. A zero amount makes the percentage a non-finite double
   // rather than an exception, so no toast appears for it.
   double fee = feeRate * sum / 100 + feeFixed;
   double net = sum - fee;
   double percentage = fee / sum * 100;
   String feeText = moneyFormat.format(fee);
   String netText = moneyFormat.format(net);
   String percentText = percentFormat.format(percentage) + "%";
  
// As with the receive group, only these four send labels get new text.
txts2.setText(amountText); 
txts5.setText(feeText);
txts8.setText(netText);
txtsPercent.setText(percentText);
   
                        txts1.setVisibility(View.VISIBLE);
                        txts2.setVisibility(View.VISIBLE);
                        txts3.setVisibility(View.VISIBLE);
                        txts5.setVisibility(View.VISIBLE);
                        txts6.setVisibility(View.VISIBLE);
                        txts7.setVisibility(View.VISIBLE);
                        txts8.setVisibility(View.VISIBLE);
                        txts9.setVisibility(View.VISIBLE);
                        txts10.setVisibility(View.VISIBLE);
                        txtsPercent.setVisibility(View.VISIBLE);
                        txtsend.setVisibility(View.VISIBLE);
                        txtsNote.setVisibility(View.VISIBLE);
                        txtr1.setVisibility(View.INVISIBLE);
                        txtr2.setVisibility(View.INVISIBLE);
                        txtr3.setVisibility(View.INVISIBLE);
                        txtr5.setVisibility(View.INVISIBLE);
                        txtr6.setVisibility(View.INVISIBLE);
                        txtr7.setVisibility(View.INVISIBLE);
                        txtr8.setVisibility(View.INVISIBLE);
                        txtr9.setVisibility(View.INVISIBLE);
                        txtr4.setVisibility(View.INVISIBLE);
                        txtreceive.setVisibility(View.INVISIBLE);
                        txtrPercent.setVisibility(View.INVISIBLE);
                        txtrNote.setVisibility(View.INVISIBLE);
   }
 
  
  @Override
  public void onClick(View view) {
        // Both branches catch any Exception from the show methods, mainly NumberFormatException
        // from an empty or non-numeric field, and show the same toast.
        switch (view.getId()) {            
           case R.id.btnSendF:
              try {
              showSendFees();
              }
              catch(Exception e) {
            	  Toast.makeText(Fees1.this, "Try again and fill all fields", Toast.LENGTH_SHORT).show();  
                 }
                break;
            
           case R.id.btnReceiveF:
              try {
                showReceiveFees();
                }
                catch(Exception e) {
               	  Toast.makeText(Fees1.this, "Try again and fill all fields", Toast.LENGTH_SHORT).show();  
                   }
                  break;
        }
       
   }
 
 
 @Override
 public void onDestroy() { 
	  // The banner is destroyed before super.onDestroy; adView is null only if onCreate stopped
	  // before creating it.
	  if (adView != null) {
	    adView.destroy();
	    }
	    super.onDestroy();
	    }


 
}
