/*
 * Builds a PayPal subscription payment link from form input, then lets the user open, copy, share,
 * mail or pass it on, and stores form entries in a local database. buildPayPalLink validates the
 * fields and writes the URL into the link field, which the later actions read. Edits to watched
 * fields and spinner changes empty that field, so the link has to be built again. Currency, cycle
 * name and period code live in fields shared by building, saving and sending. onResume reloads the
 * purchase flag that decides whether mailing and sharing run or open Full.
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
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class SubLinkActivity extends Activity implements View.OnClickListener,
		TextWatcher, AdapterView.OnItemSelectedListener {

	/**
	 * Last URL built by buildPayPalLink; the sending code reads the link field rather than this,
	 * and sendEmail declares a local of the same name.
	 */
	private String payPalLink;
	private Button makeLinkButton;
	private Button openBrowserButton;
	private Button sendSubButton;
	private Button sendHtmlButton;
	private EditText emailField;
	private EditText itemField;
	private EditText amountField;
	private EditText subLinkField;
	private EditText itemNumberField;

	/**
	 * Holds "enable" or "disable", set from the stored purchase flag in onResume, which runs
	 * before the user can tap anything; the mail, share and send actions test it with
	 * contains("enable").
	 */
	public String purchaseState;
	private Spinner currencySpinner;
	private Spinner cycleSpinner;
	private EditText cycleNumberField;

	private String[] currencies;
	private String[] cycleOptions;

	/**
	 * Defaults used until a spinner reports a selection; currencyCode becomes currency_code in the
	 * URL and periodCode becomes t3.
	 */
	private String currencyCode = "USD";
	private String cycleName = "Month";
	/**
	 * Overwritten with the cycle count text on every build, so it only holds the typed value after
	 * buildPayPalLink has run.
	 */
	private String cycleCount = "1";
	private String periodCode = "M";

	/**
	 * Created in onCreate; each method that uses it opens it first and closes it in a finally
	 * block.
	 */
	PaylinkDatabase database;

	/**
	 * Build the PayPal subscription url from the inputs and show it
	 */

	private boolean buildPayPalLink() {

		// ok is set by the email check first; the later checks can only clear it, so the link is
		// built only when every check passes.
		boolean ok = false;

		try {
			String email = emailField.getText().toString();
			String item = itemField.getText().toString();
			String itemNumber = itemNumberField.getText().toString();
			// Parsing throws on empty or non-numeric text, which jumps to the catch with a "Check
			// your input" toast. %.2f uses the default locale, so "12.5" formats as "12,50" where
			// a comma is the decimal mark; replace turns it into "12.50" for the URL.
			String amount = String
					.format("%.2f",
							Double.parseDouble(amountField.getText().toString()))
					.replace(",", ".");

			cycleCount = cycleNumberField.getText().toString();

			// An email counts as valid only if it is non-empty and contains "@": "a@b" passes,
			// "ab" fails.
			if ((email.matches("")) || (!email.contains("@"))) {
				ok = false;
				Toast.makeText(this, "You did not enter valid email",
						Toast.LENGTH_SHORT).show();
			} else {
				ok = true;
			}

			if (item.matches("")) {
				ok = false;
				Toast.makeText(this, "You did not enter item name",
						Toast.LENGTH_SHORT).show();
			} else {
				// The item name and the email are percent-encoded. The item number is inserted
				// exactly as typed.
				item = Uri.encode(item);
			}

			if (amount.matches("")) {
				ok = false;
				Toast.makeText(this, "You did not enter amount",
						Toast.LENGTH_SHORT).show();
			}
			if ((ok)) {

				// The email is encoded with "@" kept literal; the amount goes in a3, the typed
				// cycle count in p3 and the period letter in t3. Example: amount 9.99, count 1,
				// period M gives a3=9.99&p3=1&t3=M.
				payPalLink = "https://www.paypal.com/cgi-bin/webscr?cmd=_xclick-subscriptions&business="
						+ Uri.encode(email, "@")
						+ "&item_name="
						+ item
						+ "&item_number="
						+ itemNumber
						+ "&no_shipping=1&no_note=1&currency_code=&no_shipping=1&no_note=1&currency_code="
						+ currencyCode
						+ "&bn=PP%2dSubscriptionsBF&charset=UTF%2d8&a3="
						+ amount
						+ "&p3="
						+ cycleCount
						+ "&t3="
						+ periodCode + "&src=1&sra=1";

				// subLinkField has no text watcher, so this write does not trigger onTextChanged
				// and clear itself.
				subLinkField.setText(payPalLink);

				return true;
			} else {
				Toast.makeText(this, "Check your inputs", Toast.LENGTH_SHORT)
						.show();
				return false;
			}

		} catch (NumberFormatException e) {
			Toast.makeText(this, "Check your input", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * Open the full version screen
	 */
	public void openFullVersion() {

		// Only NumberFormatException is caught here; other failures to start Full propagate.
		try {

			Intent i = new Intent(SubLinkActivity.this, Full.class);
			startActivity(i);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Share email
	 */
	public void sendEmail() {

		try {
			// The result is ignored; if building fails the field keeps whatever it held, and an
			// empty field stops the mail below.
			buildPayPalLink();

			String item = itemField.getText().toString();
			// Same two-decimal formatting as buildPayPalLink; empty amount text throws here and is
			// only logged, so no mail is sent.
			String amount = String
					.format("%.2f",
							Double.parseDouble(amountField.getText().toString()))
					.replace(",", ".");

			String payPalLink = subLinkField.getText().toString();

			String cycleNumber = cycleNumberField.getText().toString();
			String name = cycleSpinner.getSelectedItem().toString();

			if (payPalLink.isEmpty()) {

				Toast.makeText(this, "Make PayPal Link before sending email",
						Toast.LENGTH_SHORT).show();

			} else {

				// A mailto URI with an empty address leaves the recipient to the user, and the
				// chooser lets them pick the mail app.
				Intent sendEmail = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto", "", null));

				sendEmail.putExtra(Intent.EXTRA_SUBJECT, "Customer Invoice:"
						+ item);

				// Html.fromHtml turns the joined markup into styled text, so the body carries bold
				// labels and the link as text. Example amount line: "Amount: 9.99 USD each 1
				// Month"; the unit is used as shown in the spinner, without the plural ending the
				// fancy send adds.
				String itemLine = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"
						+ item + "</p>";
				String amountLine = "<b>Amount: </b>" + amount + " "
						+ currencyCode + " each " + cycleNumber + " " + name;
				String payLinkLine = "<p><b>PayLink: </b>" + payPalLink
						+ "</p>";

				sendEmail
						.putExtra(
								Intent.EXTRA_TEXT,
								Html.fromHtml(itemLine
										+ amountLine
										+ payLinkLine
										+ "<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>"));

				startActivity(Intent.createChooser(sendEmail, "Send email..."));
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void showSavedItems() {

		// Records are loaded before any UI change; the database is closed in finally even when the
		// query throws, and SQLException is rethrown.
		ArrayList<PaylinkRecord> itemList = null;
		try {
			database.openDatabase();
			itemList = database.getType2Records();

		} catch (SQLException e) {
			throw e;
		} finally {
			database.close();
		}

		// clear the input fields
		emailField.setText("");
		// Clearing the watched fields also fires onTextChanged, which empties the link field.
		itemField.setText("");
		amountField.setText("");
		itemNumberField.setText("");

		// Build a list of saved items

		ArrayList<String> items = new ArrayList<String>();

		// Parallel lists indexed by dialog row: entry n of each belongs to the record shown as row
		// n, so the click handler restores a record from its index alone.
		final ArrayList<Integer> ids = new ArrayList<Integer>();

		final ArrayList<String> emails = new ArrayList<String>();
		final ArrayList<String> itemNames = new ArrayList<String>();
		final ArrayList<String> amounts = new ArrayList<String>();
		final ArrayList<String> currencyCodes = new ArrayList<String>();
		final ArrayList<String> itemNumbers = new ArrayList<String>();
		final ArrayList<String> cycleNames = new ArrayList<String>();
		final ArrayList<String> cycleNumbers = new ArrayList<String>();

		if (itemList != null) {
			for (PaylinkRecord item : itemList) {
				// Row label is name, amount and currency joined by spaces, e.g. "Gym 9.99 USD".
				items.add(item.getItemName() + " " + item.getAmount() + " " + item.getCurrency());

				ids.add(item.getId());

				emails.add(item.getEmail());
				itemNames.add(item.getItemName());
				amounts.add(item.getAmount());
				currencyCodes.add(item.getCurrency());
				itemNumbers.add(item.getItemNumber());

				cycleNumbers.add(item.getCycleNum());
				cycleNames.add(item.getCycle());
			}
		}

		final CharSequence[] itemSequence = items.toArray(new CharSequence[items
				.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select");
		builder.setItems(itemSequence,
				new DialogInterface.OnClickListener() {
					// Restores the record's values into the form; each setText on a watched field
					// and each spinner change clears the link, so the user must build it again.
					public void onClick(DialogInterface dialog, int item) {
						try {
							String id = ids.get(item).toString();
							database.openDatabase();
							database.selectById(id);

							emailField.setText(emails.get(item).toString());
							itemField.setText(itemNames.get(item).toString());
							amountField.setText(amounts.get(item).toString());
							itemNumberField.setText(itemNumbers.get(item)
									.toString());
							cycleNumberField.setText(cycleNumbers.get(item)
									.toString());

							String savedCurrency = currencyCodes.get(item).toString();
							ArrayAdapter<String> adapter1 = (ArrayAdapter<String>) currencySpinner
									.getAdapter();
							// Spinners are restored by looking up the saved text in each spinner's
							// adapter and selecting that position.
							int pos1 = adapter1.getPosition(savedCurrency);
							currencySpinner.setSelection(pos1);

							String savedCycle = cycleNames.get(item).toString();
							ArrayAdapter<String> adapter2 = (ArrayAdapter<String>) cycleSpinner
									.getAdapter();
							int pos2 = adapter2.getPosition(savedCycle);
							cycleSpinner.setSelection(pos2);

						} catch (SQLException e) {
							throw e;
						} finally {
							database.close();
						}
					}
				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnMakeLink2:

			try {

				// Any exception escaping buildPayPalLink becomes this toast instead of ending the
				// activity.
				buildPayPalLink();

			} catch (Exception e) {
				Toast.makeText(this, "Try again and fill all fields",
						Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.btnOpenBrowser2:

			try {
				String payPalLink = subLinkField.getText().toString();

				if (payPalLink.isEmpty()) {
					Toast.makeText(this, "Make PayPal Link before testing",
							Toast.LENGTH_SHORT).show();
				} else {

					// Opens the built link in whatever app handles the URI; with none installed
					// the catch below shows a toast.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(payPalLink)));
				}

			} catch (ActivityNotFoundException e) {
				Toast.makeText(
						this,
						"No application can handle this request, Please install a webbrowser or Click -Make PayPal Link- before",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			break;

		case R.id.btnSendsub:

			// Without the purchase flag this opens Full instead of mailing.
			if (purchaseState.toString().contains("enable")) {
				sendEmail();
			} else {
				openFullVersion();
			}
			break;
		case R.id.btnSendHtml2:

			try {
				buildPayPalLink();

				String item = itemField.getText().toString();
				String amount = String
						.format("%.2f",
								Double.parseDouble(amountField.getText()
										.toString()))
						.replace(",", ".");

				String payPalLink2 = subLinkField.getText().toString();

				String cycleNumber = cycleNumberField.getText().toString();
				String name = cycleSpinner.getSelectedItem().toString();

				// Pluralises the cycle unit for any count text other than exactly "1": count "3"
				// with "Month" sends "Months", and "01" also pluralises since the test is on the
				// text.
				if (!(cycleNumber.equals("1"))) {
					name = name + "s";
				}

				if (payPalLink2.isEmpty()) {

					Toast.makeText(this,
							"Make PayPal Link before sending email",
							Toast.LENGTH_SHORT).show();

				} else {

					// SubLinkFancy receives the values under these keys; item is the raw item text
					// and amount the two-decimal form.
					Intent viewIntent = new Intent(this, SubLinkFancy.class);

					Bundle extras2 = new Bundle();
					extras2.putString("item2", item);
					extras2.putString("amount2", amount);
					extras2.putString("currency2", currencyCode);
					extras2.putString("mytext2", payPalLink2);

					extras2.putString("cycle1", cycleNumber);
					extras2.putString("cycle2", name);

					viewIntent.putExtras(extras2);
					startActivity(viewIntent);

				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_link);

		makeLinkButton = findViewById(R.id.btnMakeLink2);
		openBrowserButton = findViewById(R.id.btnOpenBrowser2);
		sendSubButton = findViewById(R.id.btnSendsub);
		sendHtmlButton = findViewById(R.id.btnSendHtml2);

		emailField = findViewById(R.id.editEmail2);
		itemField = findViewById(R.id.editItem2);
		amountField = findViewById(R.id.editAmount2);
		subLinkField = findViewById(R.id.editSubLink2);
		itemNumberField = findViewById(R.id.editItemNumber2);
		cycleNumberField = findViewById(R.id.editCycleNumber);

		makeLinkButton.setOnClickListener(this);
		openBrowserButton.setOnClickListener(this);
		sendSubButton.setOnClickListener(this);
		sendHtmlButton.setOnClickListener(this);

		// Kept for the dialogs in onCreateDialog; the spinners get their own adapters from the
		// same arrays.
		currencies = getResources().getStringArray(R.array.lista_valuta);
		cycleOptions = getResources().getStringArray(R.array.lista_cycle);

		// These four fields clear the link on every change through onTextChanged; the email field
		// is not watched.
		itemField.addTextChangedListener(this);
		itemNumberField.addTextChangedListener(this);
		amountField.addTextChangedListener(this);

		cycleNumberField.addTextChangedListener(this);

		currencySpinner = findViewById(R.id.spinnerCurrency2);
		currencySpinner.setOnItemSelectedListener(this);

		cycleSpinner = findViewById(R.id.spinnerCycle3);
		cycleSpinner.setOnItemSelectedListener(this);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.lista_valuta,
						R.layout.my_spinner_textview);
		adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		currencySpinner.setAdapter(adapter);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
				.createFromResource(this, R.array.lista_cycle,
						R.layout.my_spinner_textview);
		adapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		cycleSpinner.setAdapter(adapter2);

		database = new PaylinkDatabase(this);
		// A failing createDatabase raises an Error, which ends the activity instead of letting it
		// run without storage.
		try {
			database.createDatabase();
		} catch (IOException e1) {
			throw new Error("Unable to create database");
		}

		// Disable long press for edittext view box.
		subLinkField.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View view) {
				// Returning true consumes the long press, so the field's default long-press
				// handling does not run; copying goes through the menu item.
				return true;
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on each resume, so that a purchase made while this screen was away counts.
		SharedPreferences prefs = PrefsHelper.getPreferences(this);
		// Defaults to false when the flag was never stored, giving "disable".
		boolean state = prefs.getBoolean("purchase_flag", false);
		purchaseState = state ? "enable" : "disable";
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		switch (id) {
		// Choosing a currency in this dialog only dismisses it; currencyCode changes only through
		// the spinner.
		case 1:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose currency");

			builder.setSingleChoiceItems(currencies, -1,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
						}

					});

			AlertDialog alert = builder.create();
			alert.show();
			break;

		case 2:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose cycle");

			builder.setSingleChoiceItems(cycleOptions, -1,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							cycleName = cycleOptions[which];

							// Maps the dialog row to the t3 letter: 0 D, 1 W, 2 M, 3 y; the link
							// is then cleared so it is built again with the new period.
							switch (which) {
							case 0:
								periodCode = "D";
								break;

							case 1:
								periodCode = "W";
								break;
							case 2:
								periodCode = "M";
								break;
							case 3:
								periodCode = "y";
								break;

							default:
								break;
							}

							subLinkField.setText("");
							dialog.dismiss();
						}

					});

			AlertDialog alert2 = builder.create();
			alert2.show();
			break;

		// Confirmation before deleteAllItems; Cancel just closes the dialog.
		case 3:
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

			// Setting Dialog Title
			alertDialog.setTitle("Delete all!");

			// Setting Dialog Message
			alertDialog.setMessage("Do you want to delete all items in database?");

			alertDialog.setIconAttribute(android.R.attr.alertDialogIcon);

			// Setting Positive "Yes" Button
			alertDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							deleteAllItems();

						}
					});

			// Setting Negative "Cancel" Button
			alertDialog.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

			AlertDialog alertm = alertDialog.create();
			alertm.show();
			break;
		}

		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.izbornik2, menu);
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Any spinner other than the currency one is treated as the cycle spinner. Its position
		// maps to t3 as 0 M, 1 y, 2 D, 3 W; e.g. position 1 stores cycleOptions[1] and "y". Either
		// change clears the link.
		if (parent.getId() == R.id.spinnerCurrency2) {
			currencyCode = parent.getItemAtPosition(pos).toString();

		}

		else {
			cycleName = cycleOptions[pos];

			switch (pos) {
			case 0:
				periodCode = "M";
				break;

			case 1:
				periodCode = "y";
				break;
			case 2:
				periodCode = "D";
				break;
			case 3:
				periodCode = "W";
				break;
			default:
				break;
			}

		}

		subLinkField.setText("");

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {

		case R.id.izb_save2:
			saveItem();
			return true;

		case R.id.izb_view2:
			showSavedItems();
			return true;
		case R.id.izb_email2:
			if (purchaseState.toString().contains("enable")) {
				sendEmail();
			} else {
				openFullVersion();
			}
			return true;
		case R.id.izb_share2:

			if (purchaseState.toString().contains("enable")) {

				try {

					String payPalLink = subLinkField.getText().toString();

					if (payPalLink.isEmpty()) {

						Toast.makeText(this,
								"Make PayPal Link before sending",
								Toast.LENGTH_SHORT).show();

					} else {

						// Sends only the URL text through the system chooser.
						Toast.makeText(this, "Share (simple)",
								Toast.LENGTH_SHORT).show();
						Intent sendIntent = new Intent();

						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, payPalLink);
						sendIntent.setType("text/plain");
						startActivity(Intent.createChooser(sendIntent,
								getResources().getText(R.string.send_via)));

					}

				} catch (ActivityNotFoundException e) {
					Toast.makeText(this,
							"No application can handle this request,",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

			} else {
				openFullVersion();
			}

			return true;

		case R.id.izb_deleteall2:

			// Deletion goes through confirmation dialog 3 rather than deleting directly.
			showDialog(3);

			return true;
		case R.id.izb_deleteone2:
			deleteItemDialog();

			return true;

		case R.id.izb_copy2:
			try {
				String payPalLink = subLinkField.getText().toString();

				if (payPalLink.isEmpty()) {
					Toast.makeText(this, "Make PayPal Link before copying",
							Toast.LENGTH_SHORT).show();
				} else {
					// Copies the current field text; any failure here becomes the toast in the
					// catch.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(subLinkField.getText().toString());
					Toast.makeText(this, "Copied (simple)", Toast.LENGTH_SHORT)
							.show();

				}

			} catch (Exception e) {
				Toast.makeText(this, "Can't copy, try it manual.",
						Toast.LENGTH_SHORT).show();
			}

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Fires for every change of item, item number, amount and cycle count, including setText
		// calls made by this class, so editing those fields always empties the link.
		subLinkField.setText("");
	}

	public void deleteItemDialog() {
		// get all items from database
		ArrayList<PaylinkRecord> itemList = null;
		try {
			database.openDatabase();
			itemList = database.getType2Records();

		} catch (SQLException e) {
			throw e;
		} finally {
			database.close();
		}

		ArrayList<String> items = new ArrayList<String>();
		final ArrayList<Integer> ids = new ArrayList<Integer>();

		if (itemList != null) {
			for (PaylinkRecord item : itemList) {
				items.add(item.getItemName() + " " + item.getAmount() + " " + item.getCurrency());

				ids.add(item.getId());
			}
		}

		// ids mirrors items by index so the chosen row maps back to its record id.
		final CharSequence[] itemSequence = items.toArray(new CharSequence[itemList
				.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select to delete");
		builder.setItems(itemSequence,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						try {
							String id = ids.get(item).toString();

							database.openDatabase();
							database.getWritableDatabase();

							database.deleteByIdAlt(id);

							Toast.makeText(SubLinkActivity.this, "Deleted!",
									Toast.LENGTH_SHORT).show();

						} catch (SQLException e) {
							throw e;
						} finally {
							database.close();
						}
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public void deleteAllItems() {

		try {
			database.openDatabase();
			database.getWritableDatabase();

			// The toast is shown only if deleteType2Records returns without an exception.
			database.deleteType2Records();

			Toast.makeText(SubLinkActivity.this, "Deleted all!",
					Toast.LENGTH_SHORT).show();

		} catch (SQLException e) {
			throw e;
		} finally {
			database.close();
		}
	}

	public void saveItem() {
		// saved stays false unless insertRecordAlt returns true; an SQLException skips the toast
		// entirely, since it is rethrown after the database is closed.
		boolean saved = false;
		try {
			database.openDatabase();

			// Stores the raw field text without validation. The toast reports only what insertRecordAlt
			// returned.
			saved = database.insertRecordAlt(emailField
					.getText().toString(), itemField.getText().toString(),
					itemNumberField.getText().toString(), amountField
							.getText().toString(), currencyCode,
					"2", cycleName, cycleNumberField.getText()
							.toString());

		} catch (SQLException e) {
			throw e;
		} finally {
			database.close();
		}

		String msg;
		if (saved) {
			msg = "Saved!";
		} else {
			msg = "Not Saved!";
		}
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
