package com.dradevik.paylinkinvoicepp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.IOException;
import java.util.ArrayList;

/*

This class is Helper for Normal Linkers
Smart and Easy link builder

Commands:

Send			Send Simple Email
Send Fancy		Send Fancy Email
Open		    Open Browser for testing
Make Link		Make Normal Link
Save Link		Save PayPal.me link
Open Link		Load PayPal.me Link
Delete One		Delete Selected PayLink
All			Delete All Links
Currency		Choose Currency
Share Link		Share PayLink

*/

public class NormalLinkMe extends Activity implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {

	private Button makeLinkButton, openBrowserButton, sendButton, sendHtmlButton;
	private EditText amountField, usernameField, payLinkField, itemField;
	/**
	 * Defaults to USD until the spinner reports a selection; it is appended straight after the
	 * amount in the link.
	 */
	private String currency = "USD";
	private String payLink;
	/**
	 * Holds "enable" when the stored purchase_flag is true and "disable" otherwise; callers test
	 * it with contains("enable").
	 */
	public String purchaseState;
	private Spinner currencySpinner;
	private String[] currencies;
	PaylinkDatabase linkDatabase;
	
	private AdView adView;
	private InterstitialAd interstitialAd;
	String logTag = "InterstitialADLog";
	String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
	String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
	/**
	 * Set by onAdLoaded and cleared when saveLink shows the ad; saveLink shows the interstitial
	 * only while this is true.
	 */
	public boolean interstitialLoaded = false;

// PayPal.me build
	private boolean buildPayLink(){

		// Returns true only when a link was written to payLinkField; on any failure the field is
		// left as it was and a toast explains why.
		boolean inputCorrectFlag = false;
		
		try {
			boolean amountFlag, usernameFlag, itemFlag;
			String payName, itemName, amountValue;
	
			payName = usernameField.getText().toString();
			itemName = "noitem";
			amountValue = itemName;
			// Throws NumberFormatException on an empty or non-numeric amount, which the catch
			// below turns into a false result.
			double amountDouble = Double.parseDouble(amountField.getText().toString());
		    // Format uses the default locale, so the comma is swapped for a dot: 12.5 becomes
		    // "12.50", and "12,50" under a decimal-comma locale becomes "12.50" too.
		    amountValue = String.format ("%.2f", amountDouble).replace(",", "."); 
		    
// The code checks for missing input for amount, Paypal infos and make PayPal.me link

			if (payName.matches("")||payName.contains("@")) {
				// An empty name or one containing @ is rejected because the link takes a PayPal.me
				// username, not an email address.
				Toast.makeText(this, "You did not enter username", Toast.LENGTH_SHORT).show();
				usernameFlag = false;
			} else {
// Strips PayPal.me prefixes so only the username is left
				payName = payName.replace("https://", "")
						.replace("www.paypal.me/", "")
						.replace("paypal.me/", "")
						.replace("PayPal.Me/", "")
						.replace("Paypal.me/", "")
						.replace("Paypal.Me/", "")
						.replace("payPal.me/", "")
						.replace("payPal.Me/", "");			
				// Replacement is case-sensitive, so only the spellings listed above are stripped;
				// any other casing stays in the username.
				usernameFlag = true;
			}

			if (itemName.matches("")){
				Toast.makeText(this, "You did not enter item name", Toast.LENGTH_SHORT).show();
				itemFlag = false;
			} else {
// Checks for non desired chars and replace with %20 for HTML
				itemName = itemName.replace(" ", "%20").replace("?", "%3F").replace("&", "%26");
				itemFlag = true;
			}
			
			if (amountValue.matches("")){
				Toast.makeText(this, "You did not enter amount", Toast.LENGTH_SHORT).show();
				amountFlag = false;
			} else {
				amountFlag = true;
			}
		    
// If all parts needed for building PayPal.me link is OK, build PayPal.me link

			if (usernameFlag && itemFlag &&  amountFlag){
				payLink = "https://www.paypal.me/"+ payName +"/"+amountValue+this.currency;
				// The link field has no text watcher, so setting it here does not clear it again.
				payLinkField.setText(payLink);
				inputCorrectFlag = true;
			} else{
				Toast.makeText(this, "Check your inputs. Username is not Email!", Toast.LENGTH_SHORT).show();
				inputCorrectFlag = false;
			}
			
		} catch (NumberFormatException nfe) { 
			Toast.makeText(this, "Check your input", Toast.LENGTH_SHORT).show();
			inputCorrectFlag = false;
		}
		
		return inputCorrectFlag;
	}
	
// Launch Full sending features via Second activity 

	public void openFullPreview(){
		// Full is only opened after a link was built; no extras are passed to it.
		if(buildPayLink()){
			Intent i = new Intent(this, Full.class);
			startActivity(i);
		}
	}
// Send Simple HTML from UI 
	public void emailLink() {
		try {
			// The result is not checked here; the empty link-field test below decides, and the
			// field can only be non-empty when it was built from the current inputs, since any
			// input or currency change clears it.
			buildPayLink();

			String itemName = itemField.getText().toString();
			String payName = usernameField.getText().toString();
			// A bad amount throws here before the empty check; the catch only logs it, and
			// buildPayLink has already shown a toast.
			double amountDouble = Double.parseDouble(amountField.getText().toString());
			String amountValue = String.format ("%.2f", amountDouble).replace(",", "."); 
			String payLinkCopy = payLinkField.getText().toString();
	
			
			if (payLinkCopy.isEmpty()){
				Toast.makeText(this, "Make PayPal Link before sending email", Toast.LENGTH_SHORT).show();
			}	else{
				
				// Will use simple Email client
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.
				    fromParts("mailto", "", null));
				// The subject uses the username field text as typed, including any PayPal.me
				// prefix.
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Send Payment To: "+payName);
// Item and message body made in HTML
				
				String nameLine = "<p><b>Name: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"
	        +payName+"</p>";
				String amountLine = "<b>Amount: </b>" + amountValue +" "+currency;
				String payLinkLine = "<p>" + "<b>PayLink: </b>" + payLinkCopy + "</p>";
				String extra = "<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>";
				
// Attach it to the HTML and send!
				emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(nameLine+amountLine+payLinkLine+ extra ));
				startActivity(Intent.createChooser(emailIntent, "Send email..."));
			}			 
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}
	}
	
// Selects saved PayPal.me link with short inputs
	public void selectSavedLink(){
		// Lists saved type 3 records; choosing one refills the username, item, amount and currency
		// inputs. The database is closed in finally even when an SQLException is rethrown.
		ArrayList<PaylinkRecord> records = new ArrayList<PaylinkRecord>();

		try {
			linkDatabase.openDatabase();
		records = linkDatabase.getType3Records();
		} catch (SQLException e) {
			throw e;
		} finally {
			linkDatabase.close();
		}
	
  // Clear some fields for data transfer
  usernameField.setText("");
  // These clears fire the text watcher, which also empties the link field.
  itemField.setText("");
  amountField.setText("");
	
// What will be showed in DIALOG 
		final ArrayList<String> labels = new ArrayList<String>();
		// Parallel lists, all filled in the same order as labels, so one dialog position picks the
		// same record in each.
		final ArrayList<Integer> ids = new ArrayList<Integer>();
		final ArrayList<String> usernames = new ArrayList<String>();
		final ArrayList<String> items = new ArrayList<String>();
		final ArrayList<String> amounts = new ArrayList<String>();
		final ArrayList<String> currencyCodes = new ArrayList<String>();
		if (records != null) {
				for (PaylinkRecord record : records) {
					  labels.add(record.getEmail()+" "+record.getAmount()+" "+record.getCurrency());
				  	ids.add(record.getId());
		    		usernames.add(record.getEmail());
			    	items.add(record.getItemName());
		    		amounts.add(record.getAmount());
	    			currencyCodes.add(record.getCurrency());
		  	}
		}  
		// Sized from labels, so the dialog shows exactly one row per record.
		CharSequence[] labelArray = labels.toArray(new CharSequence[labels.size()]); 
	
  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  builder.setTitle("Select");
  builder.setItems(labelArray, new DialogInterface.OnClickListener() {
   @Override
   public void onClick(DialogInterface dialog, int item) {
	   
	   // item is the tapped row position, used as the index into every parallel list.
	   String id = ids.get(item).toString();
	   
	   try {
			linkDatabase.openDatabase();
    	linkDatabase.selectById(id);
    	
    	  	// Setting the inputs fires the watcher and empties the link field, so the user has to
    	  	// build the link again.
    	  	usernameField.setText(usernames.get(item).toString());
    		itemField.setText(items.get(item).toString());
    		amountField.setText(amounts.get(item).toString());
    		
    		  String savedCurrency = currencyCodes.get(item).toString();

    		  ArrayAdapter adapter =     (ArrayAdapter) currencySpinner.getAdapter(); //cast to an ArrayAdapter

    		  // getPosition returns -1 when the saved currency is not in the adapter; a changed
    		  // selection goes through onItemSelected, which updates currency.
    		  int spinnerPosition = adapter.getPosition(savedCurrency);

    		  //set the default according to value
    		  currencySpinner.setSelection(spinnerPosition);
    		  
    	} catch (SQLException e) {
	      throw e;
			} finally {
	      linkDatabase.close();
			}	
   }
  });
      AlertDialog alert= builder.create();
     alert.show();
	}

// Delete PayPal.me link with short inputs from database
	public void deleteSavedLink(){
		// Shows saved type 3 records and deletes the tapped one by its id; the database is closed
		// in finally on every path.
		ArrayList<PaylinkRecord> records = new ArrayList<PaylinkRecord>();
		try {
  		linkDatabase.openDatabase();
    	records = linkDatabase.getType3Records();
    	} catch (SQLException e) {
    		throw e;
    		} finally {
    			linkDatabase.close();
    				}
    
// What will be showed in DIALOG 
		final ArrayList<String> labels = new ArrayList<String>();
		final ArrayList<Integer> ids = new ArrayList<Integer>();
		if (records != null) {
				for (PaylinkRecord record : records) {
    					labels.add(record.getEmail()+" "+record.getAmount()+" "+record.getCurrency());
  	    			ids.add(record.getId());
		    }
		}
	
		// labels holds one entry per record, so this array has the same length as the list.
		CharSequence[] labelArray = labels.toArray(new CharSequence[records.size()]); 
	
  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  builder.setTitle("Select to delete");
  builder.setItems(labelArray, new DialogInterface.OnClickListener() {
   @Override
   public void onClick(DialogInterface dialog, int item) {
   
   String id = ids.get(item).toString();
   
   try {
			linkDatabase.openDatabase();
			linkDatabase.getWritableDatabase();
			linkDatabase.deleteByIdCopy(id);
			Toast.makeText(NormalLinkMe.this, "Deleted!", Toast.LENGTH_SHORT).show();
    	} catch (SQLException e) {
	      throw e;
			} finally {
	      linkDatabase.close();
			}
 
   }
  }
    );
      AlertDialog alert= builder.create();
     alert.show();
		
	}	

// Delete all links with type 3
	public void deleteAllLinks(){
		// Reached from the confirmation of dialog 2; it removes type 3 records only.
		try {
    	linkDatabase.openDatabase();
		linkDatabase.getWritableDatabase();
		linkDatabase.deleteType3Records();		
    	Toast.makeText(NormalLinkMe.this, "Deleted all!", Toast.LENGTH_SHORT).show();
    	} catch (SQLException e) {
	      throw e;
			} finally {
	      linkDatabase.close();
			}
	}
	
// Save PayLink inputs with type 3
	public void saveLink(){
// Database operations
		boolean saved;
			try {
    	linkDatabase.openDatabase();
		// Stores the fields exactly as typed, so the amount is saved unformatted; "3" is the type
		// that getType3Records reads back, and the "NULL" values are literal strings.
		saved = linkDatabase.insertRecord(
				usernameField.getText().toString(), 
				itemField.getText().toString(), 
				"NULL", 
				amountField.getText().toString(), 
				currency, "3", 
				"NULL", 
			    "NULL"
				); 
			} catch (SQLException e) {
	      throw e;
		} finally {
		  	linkDatabase.close();
		}	
			
    	if (saved)
    	{Toast.makeText(NormalLinkMe.this, "Saved!", Toast.LENGTH_SHORT).show();
      // The interstitial is shown only after a successful save, and only once an ad has loaded.
      if (interstitialLoaded) {
          interstitialAd.show();
          interstitialLoaded = false;
      }  		
    	} else {
    		Toast.makeText(NormalLinkMe.this, "Not Saved!", Toast.LENGTH_SHORT).show();
    	}
	}
    
// Finish activity after back key pressed
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	
// Buttons and Toast of NormalLinkMe (This)
	@Override
	public void onClick(View v) {
		switch (v.getId()){

		case R.id.btnMakeLink1:
			try{
				// buildPayLink already handles a bad number itself; this catch only covers other
				// exceptions.
				buildPayLink();
							
			} catch (Exception e) {
				Toast.makeText(this, "Try again and fill all fields", Toast.LENGTH_SHORT).show();
			}
		break; 

		case R.id.btnOpenBrowser: 
			try {
// See what is in link
				String payLinkCopy = payLinkField.getText().toString();

				if (payLinkCopy.isEmpty()){
				Toast.makeText(this, "Make PayPal Link before testing", Toast.LENGTH_SHORT).show();
		  	} else {
				
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The field text is parsed as-is; the empty check above means it is a link built
				// from the current inputs.
				Uri u = Uri.parse(payLinkCopy);
				i.setData(u);
				startActivity(i);
		  	}	
		} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "No application can handle this request," +
							" Please install a webbrowser" +
							" or Click -Make PayLink- before", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
		}
		break;
		
		case R.id.btnSend:
			// Purchased users send the email directly; everyone else is sent to the Full screen
			// instead.
			if (purchaseState.toString().contains("enable")){
				emailLink();
			} else {
				openFullPreview();
			}
		break;
		
		case R.id.btnSendHtml:
			try {
			  	// The result is ignored; the empty link-field check below decides whether to
			  	// continue.
			  	buildPayLink();
			  	
			  	String itemName = itemField.getText().toString();
			  	String payName = usernameField.getText().toString();
			  	double amountDouble = Double.parseDouble(amountField.getText().toString());
			  	String amountValue = String.format ("%.2f", amountDouble).replace(",", ".");
			  	String payLinkCopy = payLinkField.getText().toString(); 
			  	
			  	if (payLinkCopy.isEmpty()){
			  		Toast.makeText(this, "Make PayPal Link before sending email", Toast.LENGTH_SHORT).show();
				} else{
					Intent previewIntent = new Intent(this, NormalLinkFancyMe.class);
					// The "item" extra carries the username field text, and "mytext" carries the
					// link; the amount is passed with a dot decimal separator.
					previewIntent.putExtra("item", payName);
					previewIntent.putExtra("amount", amountValue);
					previewIntent.putExtra("currency", currency);
					previewIntent.putExtra("mytext", payLinkCopy);
					startActivity(previewIntent);			  	
				} 
			} catch (NumberFormatException nfe) { // if amount is not double
				nfe.printStackTrace();
			}
		break;
		}
	}
	
// UI START HERE ->>>>>>>>>>>>>>>>>>>>>>
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				setContentView(R.layout.normal_me);
				
	    makeLinkButton = findViewById(R.id.btnMakeLink1);
	    openBrowserButton = findViewById(R.id.btnOpenBrowser);
	    sendButton = findViewById(R.id.btnSend);
	    sendHtmlButton = findViewById(R.id.btnSendHtml);
	
	// Inputs
	    usernameField = findViewById(R.id.editEmail);
	    itemField = findViewById(R.id.editItem);
	    amountField = findViewById(R.id.editAmount);
	    payLinkField = findViewById(R.id.editNormalLink);
	    
	    makeLinkButton.setOnClickListener(this);
	    openBrowserButton.setOnClickListener(this); 
	    sendButton.setOnClickListener(this);
	    sendHtmlButton.setOnClickListener(this);
	    
	    // Used by the currency chooser in dialog 1.
	    currencies = getResources().getStringArray(R.array.lista_valuta);
	
	// Watchers	for Inputs
	    usernameField.addTextChangedListener(this);
	    itemField.addTextChangedListener(this);
	    amountField.addTextChangedListener(this);
	    
	// Spinner currency chooser
	    currencySpinner=findViewById(R.id.spinnerCurrency);
	    // The listener is attached before the adapter is set, so the spinner's first reported
	    // selection replaces the USD default with the first list entry.
	    currencySpinner.setOnItemSelectedListener(this);

	    // Initialize the Audience Network SDK
	    AudienceNetworkAds.initialize(this);

	    // Instantiate a AdView object for banner
	    adView = new AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_50);

	    // Find the Ad Container
	    LinearLayout adContainer = findViewById(R.id.banner_container);

	    // Add the ad view to your activity layout
	    adContainer.addView(adView);
	    adView.loadAd();

	 // Instantiate an InterstitialAd object for interstitial
	    interstitialAd = new InterstitialAd(this, interstitialPlacementId);

	    // Set a listener to get notified on changes or when the user interact with the ad.
	    interstitialAd.setAdListener(new InterstitialAdListener() {
	        @Override
	        public void onError(Ad ad, AdError adError) {
	            // Interstitial ad failed to load
	            Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage()); 
	        }

	        @Override
	        public void onAdLoaded(Ad ad) {
	            // Interstitial ad is loaded and ready to be displayed
	            Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
	            interstitialLoaded = true;
	        }

	        @Override
	        public void onAdClicked(Ad ad) {
	            // Ad clicked callback
	            Log.d(logTag, "Interstitial ad clicked!");
	        }

	        @Override
	        public void onLoggingImpression(Ad ad) {
	            // Ad impression logged callback
	            Log.d(logTag, "Interstitial ad impression logged!");
	        }

	        @Override
	        public void onInterstitialDisplayed(Ad ad) {
	            // Ad Displayed
	            Log.e(logTag, "Interstitial ad displayed.");
	        }

	        @Override
	        public void onInterstitialDismissed(Ad ad) {
	            // Ad dismissed
	            Log.e(logTag, "Interstitial ad dismissed.");
	            // A shown ad is used up, so the next one is loaded.
	            interstitialAd.loadAd();
	        }
	    });

	    // Loading starts here; onAdLoaded flips interstitialLoaded once the ad is ready.
	    interstitialAd.loadAd();
	
	// Spinner caller for spinner layout
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
	            R.array.lista_valuta, R.layout.my_spinner_textview);
	    // Specify the layout to use when the list of choices appears
	    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
	    // Apply the adapter to the spinner
	    currencySpinner.setAdapter(adapter);
	
	// Calls database and all database operations
		  linkDatabase = new PaylinkDatabase(this);
		  try 
      {
			// Must run before any menu action touches linkDatabase; a failure becomes an Error and
			// stops the activity from starting.
			linkDatabase.createDatabase();
		  } catch (IOException e) {
			throw new Error("Unable to create database");
		  }
	
	// no copy at long listener
    payLinkField.setOnLongClickListener(    new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the link field opens no text selection or
        // copy menu; copying goes through the menu.
        return true;
      }
    });
	}  
	
// Catches while going back to activity
	@Override
	protected void onResume() {
		super.onResume();
	// Checks if purchase made, on each resume so that a purchase made meanwhile counts
    purchaseState = PrefsHelper.getPreferences(this).getBoolean("purchase_flag", false) ? "enable" : "disable";
  }

	
// Menu button and toast starts here when activity starts
	public boolean onCreateOptionsMenu(Menu menu) {	       
		MenuInflater menuInflater = getMenuInflater();	        
	   	menuInflater.inflate(R.menu.izbornik, menu);	        
	    return true;	   
	}
	
	public boolean onOptionsItemSelected(MenuItem opt) {	    	   
		switch(opt.getItemId()){       
			case R.id.izb_view1:
		selectSavedLink();
		return true;
		case R.id.izb_save:
			saveLink();
		return true;
		      case R.id.izb_subs:
				Intent intent3 = new Intent(this, SubLinkActivity.class);
				startActivity(intent3);
				return true;
		      case R.id.izb_about:
					Intent intent4 = new Intent(this, AboutBox1.class);
					startActivity(intent4);
  return true;

      case R.id.izb_deleteone:
		deleteSavedLink();
		return true;
 
 
      case R.id.izb_deleteall:
    // Asks for confirmation through case 2 of onCreateDialog before deleting anything.
    showDialog(2);
  		return true;
 
		case R.id.izb_email:
			if (purchaseState.toString().contains("enable")){
				emailLink();
			} else {
				openFullPreview();
			}
 return true;

			case R.id.izb_copy:
				try {
					String msg;
// See what is in link
		    	String payLinkCopy = payLinkField.getText().toString();
		    	// An empty field means no link was built from the current inputs.
		    	if (payLinkCopy.isEmpty()){
		    		msg = "Make PayPal Link before copying"; 
              } else {	    	
                  ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  msg = "Copied (simple)";

                  // Save text copy
                  clipboard.setText(payLinkCopy);
              }
              Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
          } catch (Exception e) {
              Toast.makeText(this, "Can't copy, try it manual.", Toast.LENGTH_SHORT).show();
          }
          return true;

			case R.id.izb_share:
				// Sharing is only offered to purchased users; others are sent to the Full screen.
				if (purchaseState.toString().contains("enable")){
					try {
						String payLinkCopy = payLinkField.getText().toString();
	
						if (payLinkCopy.isEmpty()){
						Toast.makeText(this, "Make PayPal Link before sending", Toast.LENGTH_SHORT).show();
				  } else {
					  
					  Toast.makeText(this, "Share (simple)", Toast.LENGTH_SHORT).show();
					  Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, payLinkCopy);
						sendIntent.setType("text/plain");
						startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_via)));
					}
	} catch (ActivityNotFoundException e) {
    	    Toast.makeText(this, "No application can handle this request,", Toast.LENGTH_SHORT).show();
    			e.printStackTrace();
			}
				} else {
					openFullPreview();
				}
    return true;

			case R.id.izb_help:
			Intent intent = new Intent(NormalLinkMe.this, StepByStep.class);
			startActivity(intent);
		return true;

		}   	
		return super.onOptionsItemSelected(opt);	    
	}
	
// Reload link field, so user is aware of new link
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {	
	// Any edit to username, item or amount clears the link, so a link that is sent, opened or
	// copied always matches the inputs.
	payLinkField.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    
	}
	
// Save and send currency
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
	        long id) {
	    // The item text is the currency code that gets appended to the amount in the link.
	    this.currency =  parent.getItemAtPosition(position).toString();
	    
// Reload link field, so user is aware of new link    
	    payLinkField.setText("");
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
	
// Currency and delete-all DIALOG popups
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
	 switch(id) {
	 case 1: 
			builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose currency");
			builder.setSingleChoiceItems(currencies, -1,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int item) {
							dialog.dismiss();
						}
					});
			builder.create().show();
			break;
	 // Yes runs deleteAllLinks, and Cancel leaves the database untouched.
	 case 2: 
		 builder = new AlertDialog.Builder(this);
		 builder.setTitle("Delete all!");
		 builder.setIconAttribute(android.R.attr.alertDialogIcon);
		 builder.setMessage("Do you want to delete all items in database?");
	     builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	    	 public void onClick(DialogInterface dialog, int id) {
	    		 deleteAllLinks();
	    	 }
	    	 });
	     builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int id) {
	    		dialog.cancel();
	    	}
	    	});
	    builder.create().show();
	 }
     return super.onCreateDialog(id);
	}
	
  @Override
  public void onDestroy() {
      // The ads are destroyed before super.onDestroy while the activity is still intact.
      if (adView != null) {
          adView.destroy();
      }
      if (interstitialAd != null) {
          interstitialAd.destroy();
      }
      super.onDestroy();
  }
	
}
