/*
 * Builds a PayPal payment URL from the email, item name, amount and currency entered on screen,
 * writes it into the link field, and lets the user open, copy, share or email that link or hand it
 * to NormalLinkFancy. createLink is the shared step: buttons and menu entries call it, and later
 * steps read the link field rather than its return value. Editing any of the three inputs or
 * picking another currency empties the link field, so it is cleared whenever its inputs change.
 * purchaseState, refreshed in onResume from a stored flag, decides whether email and share run or
 * Full is opened instead. Saved links go through PaylinkDatabase, opened and closed around each
 * operation.
 */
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.facebook.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles button clicks, text edits in the three input fields and currency spinner
 * selection, so each callback below must check which view or item it was called for where more
 * than one can call it.
 */
public class NormalLinkActivity extends Activity implements View.OnClickListener,
		TextWatcher, AdapterView.OnItemSelectedListener {
	private Button makeLinkButton, sendButton, openBrowserButton,
			sendHtmlButton;

	/**
	 * Holds the last URL built by createLink; the other actions read the link field instead.
	 */
	private String paypalLink;

	private EditText emailField, itemField, amountField, linkField;

	/**
	 * Replaced by onItemSelected with the spinner's item text, which goes verbatim into the
	 * currency_code parameter.
	 */
	private String currencyCode = "USD"; // default currency

	private Spinner currencySpinner;

	/**
	 * Either "enable" or "disable", set in onResume before the activity takes input; handlers test
	 * it with contains("enable").
	 */
	public String purchaseState;
	
	public boolean isBusy=false;

	/**
	 * Same string array that feeds the spinner adapter; used by dialog 1 in onCreateDialog.
	 */
	private String[] currencyList;
	
	/**
	 * Released in onDestroy when it is not null.
	 */
	private AdView adView;
	PaylinkDatabase dbHelper; // database helper

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.normal_link);

		makeLinkButton = findViewById(R.id.btnMakeLink1);
		openBrowserButton = findViewById(R.id.btnOpenBrowser);
                sendButton=findViewById(R.id.btnSend);
                sendHtmlButton=findViewById(R.id.btnSendHtml);

		emailField = findViewById(R.id.editEmail);
		itemField = findViewById(R.id.editItem);
		amountField = findViewById(R.id.editAmount);
		linkField = findViewById(R.id.editNormalLink);

                makeLinkButton.setOnClickListener(this);
                openBrowserButton.setOnClickListener(this);
                 sendButton.setOnClickListener(this);
                 sendHtmlButton.setOnClickListener(this);

		currencyList = getResources().getStringArray(R.array.lista_valuta);

		// The link field itself gets no watcher, so createLink can write to it without clearing it
		// again through onTextChanged.
		emailField.addTextChangedListener(this);
		itemField.addTextChangedListener(this);
		amountField.addTextChangedListener(this);

		// create spinner for currency
		currencySpinner = findViewById(R.id.spinnerCurrency);
		// The listener is attached before the adapter, so the spinner's first reported selection
		// also reaches onItemSelected and sets currencyCode from the array.
		currencySpinner.setOnItemSelectedListener(this);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.lista_valuta,
						R.layout.my_spinner_textview);

		// Drop-down rows use the platform single-choice layout, while the closed spinner uses
		// my_spinner_textview.
		adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

		currencySpinner.setAdapter(adapter);

		// set found database to private helper class
		dbHelper = new PaylinkDatabase(this);
		// An IOException here aborts onCreate with an Error instead of letting the screen run
		// without its database.
		try {
			dbHelper.createDatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		// Returning true consumes the long press, so the default text-selection menu does not open
		// on the link field; copying goes through the menu.
		linkField.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// disable long click view
				return true;
			}
		});

	}

	/**
	 * Returns true only when all three checks pass and the URL is in the link field. An empty or
	 * non-numeric amount makes parseDouble throw before any check runs, which shows one toast and
	 * returns false.
	 */
	private boolean createLink() {
		try {
			String email = emailField.getText().toString();
			String item = itemField.getText().toString();
			// Parsing then formatting to two decimals turns "12.5" into "12.50"; where the default
			// locale writes a comma decimal, format gives "12,50" and replace restores "12.50".
			String amount = String.format("%.2f",
					Double.parseDouble(amountField.getText().toString()))
					.replace(",", ".");
			// Each check sets its own flag and shows its own toast, so all faulty fields are
			// reported in one call before the summary toast.
			boolean isGo1 = false;
			boolean isGo2 = false;
			boolean isGo3 = false;

			// An email is accepted if it is non-empty and contains an "@"; nothing more is
			// checked.
			if ((email.matches("")) || (!email.contains("@"))) {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"You did not enter valid email", Toast.LENGTH_SHORT);
				toast.show();
			} else {
				isGo1 = true;
			}

			if (item.matches("")) {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"You did not enter item name", Toast.LENGTH_SHORT);
				toast.show();
			} else {
				isGo2 = true;
				// percent-encode the item name for the URL
				item = Uri.encode(item);

			}

			if (amount.matches("")) {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"You did not enter amount", Toast.LENGTH_SHORT);
				toast.show();
			} else {
				isGo3 = true;
			}

			boolean isGo = isGo1 && isGo2 && isGo3;

			if (isGo == true) {

				paypalLink = "https://www.paypal.com/cgi-bin/webscr?business="
						+ Uri.encode(email, "@") + "&cmd=_xclick" + "&currency_code="
						+ currencyCode + "&amount=" + amount + "&item_name="
						+ item;

				linkField.setText(paypalLink); // send link to linkField

				return true;

			} else {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"Check your inputs", Toast.LENGTH_SHORT);
				toast.show();
				return false;
			}

		} catch (NumberFormatException nfe) {
			Toast toast = Toast.makeText(NormalLinkActivity.this,
					"Check your input", Toast.LENGTH_SHORT);
			toast.show();

		}
		return false;
	}
	
	/**
	 * Full opens only when createLink succeeds, so invalid input leaves the user here with the
	 * validation toasts.
	 */
	public void goToFull(){
		if (createLink()==true){
		Intent intent = new Intent(NormalLinkActivity.this,
				Full.class);
		startActivity(intent);
		};
	};

	/**
	 * Required by TextWatcher; the clearing happens in onTextChanged.
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}

	// ****opening email*******

	public void sendEmail() {

		// The return value of createLink is ignored; whether the link field is empty decides below
		// if the email is sent.
		try {

			// Grab the Amount from textbox, check data
			createLink();
			String item = itemField.getText().toString();

			// An invalid amount throws here and lands in the catch below, which only logs;
			// createLink has already shown its toast.
			String amount = String.format("%.2f",
					Double.parseDouble(amountField.getText().toString()))
					.replace(",", ".");
			String myText = linkField.getText().toString();
			if (myText.isEmpty()) {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"Make PayPal Link before sending email",
						Toast.LENGTH_SHORT);
				toast.show();
			} else {

				// A mailto URI with no address limits the chooser to mail apps and leaves the
				// recipient for the user to fill in.
				Intent myIntent = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto", "", null));

				// set the fields of the intent that will be generated
				myIntent.putExtra(Intent.EXTRA_SUBJECT, "Customer Invoice:"
						+ item);// title subject
				// Uses the raw item text, not the percent-encoded form placed in the URL.
				String line1 = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"
						+ item + "</p>";// text
				String line2 = "<b>Amount: </b>" + amount + " " + currencyCode;
				String line3 = "<p><b>PayLink: </b>" + myText + "</p>";
				String line4 = "<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>";

				// Html.fromHtml turns the markup into styled text, so the mail app receives bold
				// labels rather than tags.
				myIntent.putExtra(Intent.EXTRA_TEXT,
						Html.fromHtml(line1 + line2 + line3 + line4));// text

				NormalLinkActivity.this.startActivity(Intent.createChooser(
						myIntent, "Send email..."));

			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	// ********** go back to previous activity *******************
	@Override
	public void onBackPressed() {
		finish(); // quit activity
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// make Uri string
		switch (v.getId()) {
		// createLink shows its own error toasts; this catch covers any other exception it throws.
		case R.id.btnMakeLink1:
                    try{
			createLink();
			// send link to linkField
		} catch (Exception e){
			Toast toast = Toast
					.makeText(NormalLinkActivity.this,
							"Try again and fill all fields",
							Toast.LENGTH_SHORT);
			toast.show();
		
		}
			break;

		case R.id.btnOpenBrowser:
                        try{ 
                            String myLink = linkField.getText().toString();
			if (myLink.isEmpty()) {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"Make PayPal Link before testing", Toast.LENGTH_SHORT);
				toast.show();
			} else {
				// Opens whatever text is currently in the link field; ActivityNotFoundException is
				// raised when no installed app handles the VIEW intent.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(linkField.getText().toString()));
				startActivity(browserIntent); // open webpage
			}} catch (ActivityNotFoundException e) {
                            Toast toast = Toast.makeText(NormalLinkActivity.this,
						"No application can handle this request, Please install a webbrowser or Click -Make PayLink- before", Toast.LENGTH_SHORT);
				toast.show();
                            e.printStackTrace();
			}

			break;
                case R.id.btnSend:
                   
                    // The purchase gate: sendEmail when enabled, otherwise goToFull, which still
                    // runs createLink first.
                    if(purchaseState.toString().contains("enable")){
                     sendEmail();
                    }else{
                      goToFull();
                    }
                    
                    break;
               case R.id.btnSendHtml:
                   try{ 
				// Grab the Amount from textbox, check data
				createLink();
				// Repeats sendEmail's steps, but passes the values on to NormalLinkFancy instead
				// of building an email.
				String item = itemField.getText().toString();
				String amount = String.format("%.2f",
						Double.parseDouble(amountField.getText().toString()))
						.replace(",", ".");
				String myText = linkField.getText().toString();
				if (myText.isEmpty()) {
					Toast toast = Toast.makeText(NormalLinkActivity.this,
							"Make PayPal Link before sending email",
							Toast.LENGTH_SHORT);
					toast.show();
                                        // Leaves the switch from inside the try, so
                                        // NormalLinkFancy is not started without a link.
                                        break;
				}

                                    Intent newintent= new Intent(this, NormalLinkFancy.class);
                                    // These extra keys must match the getStringExtra keys read in
                                    // NormalLinkFancy.onCreate; the item is passed raw and the
                                    // amount already formatted.
                                    newintent.putExtra("item", item);
                                    newintent.putExtra("amount", amount);
                                    newintent.putExtra("currency",currencyCode);
                                    newintent.putExtra("mytext",myText);
                                    startActivity(newintent);
                                 
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			break;
		}

	}

	// ********* create menu********************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.izbornik, menu);
		return true;
	}

	// ****cases if click menu*****************
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.izb_view1:
			showSavedLinks();
			return true;
		case R.id.izb_save:
			saveLink();
			return true;
		case R.id.izb_deleteone:
			deleteSavedLink();
			return true;
		case R.id.izb_deleteall:
			// Opens the confirmation built in onCreateDialog case 2; nothing is deleted until the
			// user picks Yes.
			showDialog(2);
			return true;
		case R.id.izb_help:
			startActivity(new Intent(NormalLinkActivity.this,
					StepByStep.class));
			return true;
		case R.id.izb_copy:
			try {
				String str = linkField.getText().toString();
				if (str.isEmpty()) {
					Toast toast = Toast
							.makeText(NormalLinkActivity.this,
									"Make PayPal Link before copying",
									Toast.LENGTH_SHORT);
					toast.show();
				} else {
					// Copies the field as plain text through the ClipboardManager text API; any
					// failure becomes the "Can't copy" toast.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(linkField.getText().toString());

					Toast toast = Toast.makeText(NormalLinkActivity.this,
							"Copied (simple)", Toast.LENGTH_SHORT);
					toast.show();
				}
			} catch (Exception e) {
				Toast toast = Toast.makeText(NormalLinkActivity.this,
						"Can't copy, try it manual.", Toast.LENGTH_SHORT);
				toast.show();
			}
			return true;
		case R.id.izb_about:

			startActivity(new Intent(NormalLinkActivity.this,
					AboutBox1.class));
			return true;
		case R.id.izb_email:
			 // Same purchase gate as the Send button.
			 if(purchaseState.toString().contains("enable")){
                       
			sendEmail();
                    
                    }else{
                    goToFull();
                    }
			return true;
		case R.id.izb_subs:
			startActivity(new Intent(NormalLinkActivity.this,
					SubLinkActivity.class));
			return true;
                case R.id.izb_share:
                                       try {
                                   // Sharing is gated like email, but it sends the link field's
                                   // text as plain text through a chooser titled with the send_via
                                   // string.
                                   if(purchaseState.toString().contains("enable")){
                                   String str = linkField.getText().toString();
				if (str.isEmpty()) {
					Toast toast = Toast
							.makeText(NormalLinkActivity.this,
									"Make PayPal Link before sending",
									Toast.LENGTH_SHORT);
					toast.show();
                                } else {
                                    Toast toast = Toast.makeText(NormalLinkActivity.this,
							"Share (simple)", Toast.LENGTH_SHORT);
					toast.show();

                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, str);
                                    intent.setType("text/plain");
                                    startActivity(Intent.createChooser(intent,
                                    getResources().getText(R.string.send_via)));
                             
        				}	
                                   }else{ goToFull();}
					} catch (ActivityNotFoundException e) {
						Toast toast = Toast.makeText(NormalLinkActivity.this,
								"No application can handle this request,", Toast.LENGTH_SHORT);
						toast.show();
		                            e.printStackTrace();
					}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Reads all records with the database open only during the query, then shows them as "item
	 * amount currency" labels. labels and ids are filled in the same order, so the position tapped
	 * in the dialog gives the row id to delete.
	 */
	public void deleteSavedLink() {

		List<?> type1Records = new ArrayList<Object>();

		// get data from database
		try {
			dbHelper.openDatabase(); // open database if exist
			type1Records = dbHelper.getType1Records();
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			dbHelper.close(); // close connection to database
		}

		final ArrayList labels = new ArrayList();
		final ArrayList ids = new ArrayList();

		if (type1Records != null)

			for (Object type1Tmp : type1Records) {
				PaylinkRecord paylinkRecord = (PaylinkRecord) type1Tmp;
				String label = paylinkRecord.getItemName() + " "
						+ paylinkRecord.getAmount() + " "
						+ paylinkRecord.getCurrency();
				labels.add(label);
				ids.add(paylinkRecord.getId());
			}

		CharSequence[] items = (CharSequence[]) labels
				.toArray(new CharSequence[type1Records.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select to delete");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				// Opens the database again just for this delete, and closes it in finally whether
				// or not deleteById throws; an SQLException is rethrown.
				try {
					String id = ids.get(item).toString();
					dbHelper.openDatabase();
					dbHelper.getWritableDatabase();
					dbHelper.deleteById(id);

					Toast toast = Toast.makeText(NormalLinkActivity.this,
							"Deleted!", Toast.LENGTH_SHORT);
					toast.show();
				} catch (SQLException sqle) {
					throw sqle;
				} finally {
					dbHelper.close();
				}

			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	// delete all saved links
	public void deleteAllLinks() {
		// Reached only from the Yes button of the confirmation dialog.
		try {
			dbHelper.openDatabase(); // open database if exist
			dbHelper.getWritableDatabase();
			dbHelper.deleteType1Records(); // delete all items from table
			Toast toast = Toast.makeText(NormalLinkActivity.this,
					"Deleted all!", Toast.LENGTH_SHORT);
			toast.show();

		} catch (SQLException sqle) {
			throw sqle;

		} finally {
			dbHelper.close(); // close connection to database

		}
	}

	// saving link to database method
	public void saveLink() {

		try {
			dbHelper.openDatabase(); // open database if exist

			// Stores the raw field text with no validation, so the amount is kept as typed (for
			// example "12.5", not "12.50"); insertRecord's boolean decides between the two toasts.
			boolean insertResult = dbHelper.insertRecord(
					emailField.getText().toString(), itemField.getText()
							.toString(), "NULL", amountField.getText()
							.toString(), currencyCode, "1", "NULL", "NULL");

			Toast
					.makeText(NormalLinkActivity.this,
							insertResult ? "Saved!" : "Not Saved!", Toast.LENGTH_SHORT).show();

		} catch (SQLException sqle) {
			throw sqle;

		} finally {
			dbHelper.close(); // close connection to database

		}
	}

	/**
	 * Clearing the three fields also empties the link field through the text watcher. Five
	 * parallel lists are then filled in record order, so the position tapped in the dialog indexes
	 * every list at once.
	 */
	public void showSavedLinks() {

		// request records from database
		List<?> type1Records = new ArrayList<Object>();

		try {
			dbHelper.openDatabase(); // open database if exist
			type1Records = dbHelper.getType1Records();
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			dbHelper.close(); // close connection to database
		}
		// clear data from textboxs before showing other data
		emailField.setText("");
		itemField.setText("");
		amountField.setText("");

		final ArrayList labels = new ArrayList();
		final ArrayList ids = new ArrayList();
		final ArrayList emails = new ArrayList();
		final ArrayList item_names = new ArrayList();
		final ArrayList amounts = new ArrayList();
		final ArrayList currencyCodes = new ArrayList();

		if (type1Records != null)

			for (Object type1Tmp : type1Records) {
				PaylinkRecord paylinkRecord = (PaylinkRecord) type1Tmp;
				String label = paylinkRecord.getItemName() + " " + paylinkRecord.getAmount()
						+ " " + paylinkRecord.getCurrency();

				labels.add(label);
				ids.add(paylinkRecord.getId());
				emails.add(paylinkRecord.getEmail());
				item_names.add(paylinkRecord.getItemName());
				amounts.add(paylinkRecord.getAmount());
				currencyCodes.add(paylinkRecord.getCurrency());

			}

		CharSequence[] items = (CharSequence[]) labels
				.toArray(new CharSequence[labels.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				try {
					/* get one record by using id */
					String id = ids.get(item).toString();
					dbHelper.openDatabase(); // open database if exist
					dbHelper.selectById(id);
					// Each setText fires onTextChanged and empties the link field, so the user
					// must make the link again after loading a record.
					emailField.setText(emails.get(item).toString());
					itemField.setText(item_names.get(item).toString());
					amountField.setText(amounts.get(item).toString());
					String savedCurrency = currencyCodes.get(item)
							.toString();
					// Looks up the saved currency text in the spinner's adapter; setSelection then
					// reaches onItemSelected, which sets currencyCode to match.
					int spinnerPosition = ((ArrayAdapter) currencySpinner
							.getAdapter()).getPosition(savedCurrency);
					currencySpinner.setSelection(spinnerPosition);
				} catch (SQLException sqle) {
					throw sqle;
				} finally {
					dbHelper.close();
				}
			}

		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// purchase preferences, read on each resume so that a purchase made meanwhile counts
		boolean isApproved = PrefsHelper.getPreferences(this).getBoolean("purchase_flag", false);
		// Stored as the strings "enable"/"disable" because the handlers test purchaseState with
		// contains rather than a boolean.
		if (isApproved == true) {
			purchaseState = "enable";
		} else {
			purchaseState = "disable";
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// when any text is changed earse previous link
		linkField.setText("");

	}

	// *************show dialog for choosing currency and delete all in
	// database***********

	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case 1:

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("Choose currency");
			builder.setSingleChoiceItems(currencyList, -1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							dialog.dismiss();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
			break;

		// The dialog is built and shown here directly; the method still returns whatever the
		// superclass gives for this id.
		case 2:
			// ask the user before deleting everything
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle("Delete all!");
			builder1.setIconAttribute(android.R.attr.alertDialogIcon);
			builder1.setMessage("Do you want to delete all items in database?");
			builder1.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichB) {
							// Yes runs deleteAllLinks, which opens, clears and closes the database
							// and reports with a toast.
							deleteAllLinks();
						}
					});

			builder1.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

			AlertDialog alert1 = builder1.create();
			alert1.show();
			break;

		}

		return super.onCreateDialog(id);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// On currency spinner selection erase previous link
		currencyCode = parent.getItemAtPosition(position).toString();
		// A new currency makes any existing link stale, so it is cleared just as onTextChanged
		// does for typed edits.
		linkField.setText("");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	// **********************destroying the ad *******************
    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy, while the activity is still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
