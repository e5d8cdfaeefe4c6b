/*
 * Drives the subscription-link screen under Robolectric through the Screens helpers, which open
 * it, type into it, press buttons and menu items, and read back text, toasts and the intents it
 * starts. Each test begins with screen(paid) and often goes through fill and withLink. It checks
 * the PayPal link, the validation toasts, the browser, email, HTML preview, clipboard and
 * saved-link list. The paid flag splits the behaviour: unpaid sends and shares open Full, while
 * paid ones go to a chooser.
 */
package com.dradevik.paylinkinvoicepp;

import static com.dradevik.paylinkinvoicepp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubLinkActivityTest {

	/**
	 * The exact output for withLink's inputs: a3=9.99 comes from the amount, p3=1 from the count,
	 * t3=M from cycle position 0, and USD from currency position 0. It is compared as a whole
	 * string, so any change in parameter order or encoding breaks it.
	 */
	static final String LINK = "https://www.paypal.com/cgi-bin/webscr?cmd=_xclick-subscriptions&business=club@example.com"
			+ "&item_name=Gold%20plan&item_number=G-1&no_shipping=1&no_note=1&currency_code=&no_shipping=1&no_note=1"
			+ "&currency_code=USD&bn=PP%2dSubscriptionsBF&charset=UTF%2d8&a3=9.99&p3=1&t3=M&src=1&sra=1";

	static SubLinkActivity screen(boolean paid) {
		return open(paid, R.id.btnSubsLink, SubLinkActivity.class);
	}

	/**
	 * Overwrites every input of an existing screen, so one screen can be refilled in a loop. The
	 * item number is always G-1, and cycle and currency are spinner positions.
	 */
	static SubLinkActivity fill(SubLinkActivity screen, String email, String item, String amount, String count,
			int cycle, int currency) {
		type(screen, R.id.editEmail2, email);
		type(screen, R.id.editItem2, item);
		type(screen, R.id.editItemNumber2, "G-1");
		type(screen, R.id.editAmount2, amount);
		type(screen, R.id.editCycleNumber, count);
		((Spinner) screen.findViewById(R.id.spinnerCycle3)).setSelection(cycle);
		((Spinner) screen.findViewById(R.id.spinnerCurrency2)).setSelection(currency);
		idle();
		return screen;
	}

	static SubLinkActivity withLink(boolean paid) {
		// Fills exactly the inputs LINK encodes and presses btnMakeLink2, which leaves the link in
		// editSubLink2.
		return click(fill(screen(paid), "club@example.com", "Gold plan", "9.99", "1", 0, 0), R.id.btnMakeLink2);
	}

	@Test
	public void makeLinkBuildsTheSubscription() {
		assertEquals(LINK, text(withLink(false), R.id.editSubLink2));
	}

	@Test
	public void theCycleSpinnerAndCountGoIntoThePeriod() {
		// Cycle positions 0 to 3 give the units M, y, D and W, and the count 4 becomes p3=4 each
		// time.
		String[] periods = { "p3=4&t3=M", "p3=4&t3=y", "p3=4&t3=D", "p3=4&t3=W" };
		SubLinkActivity screen = screen(false);
		for (int cycle = 0; cycle < periods.length; cycle++) {
			// The same screen is refilled and the link is remade on each pass, so every check
			// reads the newest link.
			click(fill(screen, "club@example.com", "Gold plan", "9.99", "4", cycle, 0), R.id.btnMakeLink2);
			assertTrue(text(screen, R.id.editSubLink2), text(screen, R.id.editSubLink2).contains(periods[cycle]));
		}
	}

	@Test
	public void badInputsShowTheirToastAndMakeNoLink() {
		// An email with no @ and an empty item name each show their own toast, and the general
		// toast follows it.
		String[][] cases = { { "club.example.com", "Gold plan", "You did not enter valid email" },
				{ "club@example.com", "", "You did not enter item name" } };
		for (String[] bad : cases) {
			SubLinkActivity screen = click(fill(screen(false), bad[0], bad[1], "9.99", "1", 0, 0), R.id.btnMakeLink2);
			assertTrue(ShadowToast.showedToast(bad[2]));
			assertEquals("Check your inputs", ShadowToast.getTextOfLatestToast());
			assertEquals("", text(screen, R.id.editSubLink2));
		}
		// An empty amount is checked apart from the other cases: only the singular toast text is
		// asserted, and no link is made.
		SubLinkActivity screen = click(fill(screen(false), "club@example.com", "Gold plan", "", "1", 0, 0), R.id.btnMakeLink2);
		assertEquals("Check your input", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(screen, R.id.editSubLink2));
	}

	@Test
	public void changingAnInputOrSpinnerEmptiesTheLink() {
		// On a screen that already has a link, appending 1 to any of these fields must clear the
		// link.
		int[] fields = { R.id.editItem2, R.id.editItemNumber2, R.id.editAmount2, R.id.editCycleNumber };
		for (int field : fields) {
			SubLinkActivity screen = withLink(false);
			type(screen, field, text(screen, field) + "1");
			assertEquals("", text(screen, R.id.editSubLink2));
		}
		for (int spinner : new int[] { R.id.spinnerCurrency2, R.id.spinnerCycle3 }) {
			SubLinkActivity screen = withLink(false);
			((Spinner) screen.findViewById(spinner)).setSelection(2);
			idle();
			assertEquals("", text(screen, R.id.editSubLink2));
		}
	}

	@Test
	public void openInBrowserViewsExactlyTheLink() {
		click(screen(false), R.id.btnOpenBrowser2);
		assertEquals("Make PayPal Link before testing", ShadowToast.getTextOfLatestToast());
		Intent view = started(click(withLink(false), R.id.btnOpenBrowser2));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(LINK, view.getDataString());
	}

	@Test
	public void sendOpensFullUnpaidAndAnInvoiceEmailPaid() {
		// When unpaid, the send button and the email menu item both open Full, even though no link
		// was made.
		SubLinkActivity screen = fill(screen(false), "club@example.com", "Gold plan", "9.99", "1", 0, 0);
		opened(click(screen, R.id.btnSendsub), Full.class);
		opened(menu(screen, R.id.izb_email2), Full.class);

		for (int way : new int[] { 0, 1 }) {
			screen = fill(screen(true), "club@example.com", "Gold plan", "9.99", "1", 0, 0);
			// way 0 sends with the button and way 1 with the menu item. The screen is only filled,
			// yet the body holds the full LINK, so sending builds the link from the inputs.
			Intent mail = chosen(way == 0 ? click(screen, R.id.btnSendsub) : menu(screen, R.id.izb_email2));
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("Customer Invoice:Gold plan", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
			assertTrue(body, body.contains("9.99 USD each 1 Month") && body.contains(LINK));
		}
	}

	@Test
	public void previewNamesTheCycleInThePluralAndSendsByThePurchase() {
		// A count of 3 with cycle 0 must read as 3 Months in the plural, and the link must appear
		// HTML-encoded inside an href.
		SubLinkActivity screen = click(fill(screen(false), "club@example.com", "Gold plan", "9.99", "3", 0, 0), R.id.btnSendHtml2);
		SubLinkFancy preview = opened(screen, SubLinkFancy.class);
		String page = shadowOf((WebView) preview.findViewById(R.id.webView2)).getLastLoadDataWithBaseURL().data;
		String link = text(screen, R.id.editSubLink2);
		assertTrue(page, page.contains("Gold plan") && page.contains("9.99 USD for each 3 Months")
				&& page.contains("href=\"" + TextUtils.htmlEncode(link) + "\""));
		opened(click(preview, R.id.btnSendEmpty2), Full.class);

		preview = opened(click(withLink(true), R.id.btnSendHtml2), SubLinkFancy.class);
		String page1 = shadowOf((WebView) preview.findViewById(R.id.webView2)).getLastLoadDataWithBaseURL().data;
		// With a count of 1 the unit is singular, and the trailing newline keeps Months from
		// matching.
		assertTrue(page1, page1.contains("for each 1 Month\n"));
		Intent mail = chosen(click(preview, R.id.btnSendEmpty2));
		assertEquals("Customer Invoice:Gold plan", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void savedLinksKeepEveryInputAndAreDeletedByType() {
		// A normal link is saved first, so the final check can show that the sub-link delete-all
		// leaves the other list alone.
		NormalLinkActivity normal = NormalLinkActivityTest.fill(NormalLinkActivityTest.screen(false), "a@b.c", "Mug", "1", 0);
		menu(normal, R.id.izb_save);

		// Cycle position 1 and currency position 2 come back below as Year and GBP.
		SubLinkActivity screen = fill(screen(false), "club@example.com", "Gold plan", "9.99", "3", 1, 2);
		menu(screen, R.id.izb_save2);
		assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
		menu(fill(screen, "two@example.com", "Basic", "2", "1", 0, 0), R.id.izb_save2);

		menu(screen, R.id.izb_view2);
		assertEquals("[Gold plan 9.99 GBP, Basic 2 USD]", rows());
		// Picking row 0 restores every saved input, including both spinner positions, and a new
		// link uses the restored currency.
		pick(0);
		Spinner currency = (Spinner) screen.findViewById(R.id.spinnerCurrency2);
		Spinner cycle = (Spinner) screen.findViewById(R.id.spinnerCycle3);
		assertEquals("club@example.com Gold plan G-1 9.99 3 GBP Year", text(screen, R.id.editEmail2) + " "
				+ text(screen, R.id.editItem2) + " " + text(screen, R.id.editItemNumber2) + " " + text(screen, R.id.editAmount2)
				+ " " + text(screen, R.id.editCycleNumber) + " " + currency.getSelectedItem() + " " + cycle.getSelectedItem());
		assertTrue(text(click(screen, R.id.btnMakeLink2), R.id.editSubLink2).contains("currency_code=GBP&"));

		// Deleting row 0 removes the first link saved, Gold plan.
		menu(screen, R.id.izb_deleteone2);
		pick(0);
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
		menu(screen, R.id.izb_view2);
		assertEquals("[Basic 2 USD]", rows());
		menu(screen, R.id.izb_deleteall2);
		// The negative answer keeps the list; only the positive answer empties it.
		answer(AlertDialog.BUTTON_NEGATIVE);
		menu(screen, R.id.izb_view2);
		assertEquals("[Basic 2 USD]", rows());
		menu(screen, R.id.izb_deleteall2);
		answer(AlertDialog.BUTTON_POSITIVE);
		menu(screen, R.id.izb_view2);
		assertEquals("[]", rows());
		menu(normal, R.id.izb_view1);
		assertEquals("[Mug 1 USD]", rows());
	}

	@Test
	public void copyAndShareNeedALinkAndShareNeedsThePurchase() {
		menu(screen(false), R.id.izb_copy2);
		assertEquals("Make PayPal Link before copying", ShadowToast.getTextOfLatestToast());
		SubLinkActivity screen = menu(withLink(false), R.id.izb_copy2);
		assertEquals(LINK, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		// When unpaid, sharing opens Full even though a link exists. When paid, sharing first
		// needs a link and then shares exactly LINK as text.
		opened(menu(screen, R.id.izb_share2), Full.class);
		menu(screen(true), R.id.izb_share2);
		assertEquals("Make PayPal Link before sending", ShadowToast.getTextOfLatestToast());
		Intent share = chosen(menu(withLink(true), R.id.izb_share2));
		assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
