/*
 * Drives the normal link screen, which turns an email, an item, an amount and a currency into an
 * encoded PayPal link. It covers bad input, clearing the link on edits, the purchase checks on
 * send, share and the invoice preview, and saved links that are listed, restored and deleted by
 * type. NormalLinkMeTest reuses screen and fill from here.
 */
package com.dradevik.paylinkinvoicepp;

import static com.dradevik.paylinkinvoicepp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NormalLinkActivityTest {

	/**
	 * This is the link withLink should produce. The item is percent-encoded (space as %20, & as
	 * %26, ? as %3F), 12.5 is written as 12.50, and spinner index 1 gives EUR.
	 */
	static final String LINK = "https://www.paypal.com/cgi-bin/webscr?business=shop@example.com&cmd=_xclick"
			+ "&currency_code=EUR&amount=12.50&item_name=Blue%20mug%20%26%20lid%3F";

	static NormalLinkActivity screen(boolean paid) {
		return open(paid, R.id.btnNormalLink, NormalLinkActivity.class);
	}

	/**
	 * Selects the currency by spinner index. idle runs the main looper so the selection is
	 * delivered before the caller goes on.
	 */
	static NormalLinkActivity fill(NormalLinkActivity screen, String email, String item, String amount, int currency) {
		type(screen, R.id.editEmail, email);
		type(screen, R.id.editItem, item);
		type(screen, R.id.editAmount, amount);
		((Spinner) screen.findViewById(R.id.spinnerCurrency)).setSelection(currency);
		idle();
		return screen;
	}

	/**
	 * Leaves a finished link in the link field, the starting point for the tests that edit, open,
	 * copy or share it.
	 */
	static NormalLinkActivity withLink(boolean paid) {
		return click(fill(screen(paid), "shop@example.com", "Blue mug & lid?", "12.5", 1), R.id.btnMakeLink1);
	}

	@Test
	public void makeLinkEncodesTheItemAndFormatsTheAmount() {
		assertEquals(LINK, text(withLink(false), R.id.editNormalLink));
		// The email is encoded as well: its + becomes %2B while the @ is left as it is.
		String link = text(click(fill(screen(false), "shop+mugs@example.com", "Mug", "1", 0), R.id.btnMakeLink1), R.id.editNormalLink);
		assertTrue(link, link.contains("business=shop%2Bmugs@example.com&"));
	}

	@Test
	public void badInputsShowTheirToastAndMakeNoLink() {
		// An address with no @ first gets its own toast, then the shared check-your-inputs toast,
		// and the link stays empty.
		NormalLinkActivity screen = click(fill(screen(false), "shop.example.com", "Mug", "3", 0), R.id.btnMakeLink1);
		assertTrue(ShadowToast.showedToast("You did not enter valid email"));
		assertEquals("Check your inputs", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(screen, R.id.editNormalLink));

		click(fill(screen, "shop@example.com", "", "3", 0), R.id.btnMakeLink1);
		assertTrue(ShadowToast.showedToast("You did not enter item name"));
		assertEquals("Check your inputs", ShadowToast.getTextOfLatestToast());

		// An empty or non-numeric amount gives a different, singular message. The reset makes each
		// pass see only its own toast.
		for (String amount : new String[] { "", "ten" }) {
			ShadowToast.reset();
			click(fill(screen, "shop@example.com", "Mug", amount, 0), R.id.btnMakeLink1);
			assertEquals("Check your input", ShadowToast.getTextOfLatestToast());
			assertEquals("", text(screen, R.id.editNormalLink));
		}
	}

	@Test
	public void editingAnInputOrTheCurrencyEmptiesTheLink() {
		int[] fields = { R.id.editEmail, R.id.editItem, R.id.editAmount };
		// Each pass builds a fresh link, changes one field by appending a character and expects
		// the link field to be cleared.
		for (int field : fields) {
			NormalLinkActivity screen = withLink(false);
			type(screen, field, text(screen, field) + "1");
			assertEquals("", text(screen, R.id.editNormalLink));
		}
		NormalLinkActivity screen = withLink(false);
		((Spinner) screen.findViewById(R.id.spinnerCurrency)).setSelection(2);
		idle();
		assertEquals("", text(screen, R.id.editNormalLink));
	}

	@Test
	public void openInBrowserViewsExactlyTheLink() {
		// With no link made, opening the browser only shows a toast.
		click(screen(false), R.id.btnOpenBrowser);
		assertEquals("Make PayPal Link before testing", ShadowToast.getTextOfLatestToast());

		Intent view = started(click(withLink(false), R.id.btnOpenBrowser));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(LINK, view.getDataString());
	}

	@Test
	public void sendWithoutThePurchaseMakesTheLinkAndOpensFull() {
		// Send builds the link before it checks the purchase, so the link field is filled even
		// though Full opens.
		NormalLinkActivity screen = click(fill(screen(false), "shop@example.com", "Blue mug & lid?", "12.5", 1), R.id.btnSend);
		assertEquals(LINK, text(screen, R.id.editNormalLink));
		opened(screen, Full.class);
		opened(menu(screen, R.id.izb_email), Full.class);
	}

	@Test
	public void aPurchaseMadeWhileTheScreenWasAwayCountsOnReturn() {
		// Builds the screen from the real intent that the main button sent, and keeps the
		// controller so the screen can be paused and resumed.
		ActivityController<NormalLinkActivity> away = Robolectric.buildActivity(NormalLinkActivity.class,
				started(click(main(false), R.id.btnNormalLink))).setup();
		fill(away.get(), "shop@example.com", "Mug", "1", 0);
		away.pause();
		// Stores the purchase flag while the screen is paused. The resumed screen must read it
		// again, so Send now offers an email instead of opening Full.
		main(true);
		assertEquals(Intent.ACTION_SENDTO, chosen(click(away.resume().get(), R.id.btnSend)).getAction());
	}

	@Test
	public void sendWithThePurchaseOpensAnInvoiceEmail() {
		// way 0 uses the Send button and way 1 uses the email menu item. Both must build the same
		// mail.
		for (int way : new int[] { 0, 1 }) {
			NormalLinkActivity screen = fill(screen(true), "shop@example.com", "Blue mug & lid?", "12.5", 1);
			Intent mail = chosen(way == 0 ? click(screen, R.id.btnSend) : menu(screen, R.id.izb_email));
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("mailto", mail.getData().getScheme());
			// The subject is a fixed prefix plus the raw item. The body holds the item, the amount
			// with two decimals and its currency, and the link.
			assertEquals("Customer Invoice:Blue mug & lid?", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
			assertTrue(body, body.contains("Blue mug & lid?") && body.contains("12.50 EUR") && body.contains(LINK));
		}
	}

	@Test
	public void invoicePreviewShowsTheLinkAndSendsByThePurchase() {
		// Unpaid, the preview loads invoice HTML with the link as an unquoted href, hides the
		// first label and sends to Full.
		NormalLinkFancy preview = opened(click(withLink(false), R.id.btnSendHtml), NormalLinkFancy.class);
		String page = shadowOf((WebView) preview.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("Blue mug & lid?") && page.contains("12.50 EUR") && page.contains("<a href=" + LINK + ">"));
		assertEquals(View.GONE, preview.findViewById(R.id.txtText1a).getVisibility());
		opened(click(preview, R.id.btnSendEmpty1), Full.class);

		// Paid, all five labels are shown and sending offers the invoice mail through a chooser.
		preview = opened(click(withLink(true), R.id.btnSendHtml), NormalLinkFancy.class);
		for (int label : new int[] { R.id.txtText1a, R.id.txtText2, R.id.txtText3, R.id.txtText4, R.id.txtText5 }) {
			assertEquals(View.VISIBLE, preview.findViewById(label).getVisibility());
		}
		Intent mail = chosen(click(preview, R.id.btnSendEmpty1));
		assertEquals("Customer Invoice:Blue mug & lid?", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// An amount of x makes no link, so no preview is started.
		NormalLinkActivity screen = click(fill(screen(false), "shop@example.com", "Mug", "x", 0), R.id.btnSendHtml);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void savedLinksAreListedRestoredAndDeletedByType() {
		// Rows saved from the PayPal.me and subscription screens go into the same database, but
		// they must stay out of this screen's lists.
		NormalLinkMe me = open(false, R.id.btnNormalMe, NormalLinkMe.class);
		type(me, R.id.editEmail, "shopname");
		type(me, R.id.editAmount, "7");
		menu(me, R.id.izb_save);
		SubLinkActivity sub = open(false, R.id.btnSubsLink, SubLinkActivity.class);
		type(sub, R.id.editItem2, "Gold plan");
		menu(sub, R.id.izb_save2);

		NormalLinkActivity screen = fill(screen(false), "shop@example.com", "Mug", "12.5", 1);
		menu(screen, R.id.izb_save);
		assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
		menu(fill(screen, "two@example.com", "Cup", "3", 2), R.id.izb_save);
		// Uses the helper directly: the first type-1 record is found by its id, and id 0 matches
		// nothing.
		screen.dbHelper.openDatabase();
		assertTrue(screen.dbHelper.selectById(String.valueOf(screen.dbHelper.getType1Records().get(0).getId())));
		assertFalse(screen.dbHelper.selectById("0"));
		screen.dbHelper.close();

		menu(screen, R.id.izb_view1);
		// Each row lists the item, the amount as typed and the currency. Viewing the list fills
		// nothing in until a row is picked.
		assertEquals("[Mug 12.5 EUR, Cup 3 GBP]", rows());
		assertEquals("", text(screen, R.id.editEmail));
		// Picking the first row puts its email, item, amount and currency back into the form.
		pick(0);
		assertEquals("shop@example.com Mug 12.5 EUR", text(screen, R.id.editEmail) + " " + text(screen, R.id.editItem)
				+ " " + text(screen, R.id.editAmount) + " " + ((Spinner) screen.findViewById(R.id.spinnerCurrency)).getSelectedItem());

		// Delete-one reuses the list dialog, and picking row 0 removes Mug.
		menu(screen, R.id.izb_deleteone);
		pick(0);
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
		menu(screen, R.id.izb_view1);
		assertEquals("[Cup 3 GBP]", rows());

		menu(screen, R.id.izb_deleteall);
		// Answering no keeps every row, while yes empties only this screen's type.
		answer(AlertDialog.BUTTON_NEGATIVE);
		menu(screen, R.id.izb_view1);
		assertEquals("[Cup 3 GBP]", rows());
		menu(screen, R.id.izb_deleteall);
		answer(AlertDialog.BUTTON_POSITIVE);
		menu(screen, R.id.izb_view1);
		assertEquals("[]", rows());

		// The other screens still list their own rows. The subscription row has an empty amount,
		// hence the double space.
		menu(me, R.id.izb_view1);
		assertEquals("[shopname 7 USD]", rows());
		menu(sub, R.id.izb_view2);
		assertEquals("[Gold plan  USD]", rows());
	}

	@Test
	public void copyAndShareNeedALinkAndShareNeedsThePurchase() {
		// Copy needs a link, and the clipboard then holds exactly that link.
		menu(screen(false), R.id.izb_copy);
		assertEquals("Make PayPal Link before copying", ShadowToast.getTextOfLatestToast());
		NormalLinkActivity screen = menu(withLink(false), R.id.izb_copy);
		assertEquals("Copied (simple)", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(LINK, clipboard.getText().toString());

		// Share checks the purchase first. Unpaid, it opens Full even when there is a link; paid
		// but with no link, it only shows a toast.
		opened(menu(screen, R.id.izb_share), Full.class);
		menu(screen(true), R.id.izb_share);
		assertEquals("Make PayPal Link before sending", ShadowToast.getTextOfLatestToast());
		screen = menu(withLink(true), R.id.izb_share);
		// A paid share starts a chooser titled send_via that wraps a plain-text SEND of the link.
		Intent chooser = started(screen);
		assertEquals(screen.getString(R.string.send_via), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherMenuItemsOpenTheirScreens() {
		NormalLinkActivity screen = screen(false);
		// Help here opens the guide directly, whereas the main screen's help item opens HelpBox1.
		opened(menu(screen, R.id.izb_help), StepByStep.class);
		opened(menu(screen, R.id.izb_about), AboutBox1.class);
		opened(menu(screen, R.id.izb_subs), SubLinkActivity.class);
	}
}
