/*
 * Covers the PayPal.me screen, which builds a link from a username, an amount and a currency, with
 * no item in the link. It follows the same pattern as the normal link tests. Bad input gives
 * toasts, edits clear the link, and send and share need the purchase. Saved rows are kept as their
 * own type, apart from normal links.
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NormalLinkMeTest {

	/**
	 * This is the username shopname, then the amount 7 written with two decimals, then the
	 * currency code for spinner index 0 with no separator.
	 */
	static final String LINK = "https://www.paypal.me/shopname/7.00USD";

	static NormalLinkMe screen(boolean paid) {
		return open(paid, R.id.btnNormalMe, NormalLinkMe.class);
	}

	static NormalLinkMe fill(NormalLinkMe screen, String name, String amount, int currency) {
		type(screen, R.id.editEmail, name);
		type(screen, R.id.editAmount, amount);
		((Spinner) screen.findViewById(R.id.spinnerCurrency)).setSelection(currency);
		idle();
		return screen;
	}

	static NormalLinkMe withLink(boolean paid) {
		return click(fill(screen(paid), "shopname", "7", 0), R.id.btnMakeLink1);
	}

	@Test
	public void makeLinkTakesTheUsernameWithOrWithoutItsAddress() {
		assertEquals(LINK, text(withLink(false), R.id.editNormalLink));
		// A pasted profile address, with or without the scheme and www, is cut back to the bare
		// username, which gives the same link.
		for (String name : new String[] { "paypal.me/shopname", "https://www.paypal.me/shopname", "https://paypal.me/shopname" }) {
			assertEquals(LINK, text(click(fill(screen(false), name, "7", 0), R.id.btnMakeLink1), R.id.editNormalLink));
		}
	}

	@Test
	public void badInputsShowTheirToastAndMakeNoLink() {
		// An email or an empty name both get the username toast, followed by the reminder that a
		// username is not an email.
		for (String name : new String[] { "shop@example.com", "" }) {
			ShadowToast.reset();
			NormalLinkMe screen = click(fill(screen(false), name, "7", 0), R.id.btnMakeLink1);
			assertTrue(ShadowToast.showedToast("You did not enter username"));
			assertEquals("Check your inputs. Username is not Email!", ShadowToast.getTextOfLatestToast());
			assertEquals("", text(screen, R.id.editNormalLink));
		}
		// A non-numeric amount gives the singular check-your-input toast.
		NormalLinkMe screen = click(fill(screen(false), "shopname", "seven", 0), R.id.btnMakeLink1);
		assertEquals("Check your input", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(screen, R.id.editNormalLink));
	}

	@Test
	public void editingAnInputOrTheCurrencyEmptiesTheLink() {
		// The item field does not feed into the link, yet editing it clears the link as well.
		for (int field : new int[] { R.id.editEmail, R.id.editItem, R.id.editAmount }) {
			NormalLinkMe screen = withLink(false);
			type(screen, field, text(screen, field) + "1");
			assertEquals("", text(screen, R.id.editNormalLink));
		}
		NormalLinkMe screen = withLink(false);
		((Spinner) screen.findViewById(R.id.spinnerCurrency)).setSelection(1);
		idle();
		assertEquals("", text(screen, R.id.editNormalLink));
	}

	@Test
	public void openInBrowserViewsExactlyTheLink() {
		click(screen(false), R.id.btnOpenBrowser);
		assertEquals("Make PayPal Link before testing", ShadowToast.getTextOfLatestToast());
		Intent view = started(click(withLink(false), R.id.btnOpenBrowser));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(LINK, view.getDataString());
	}

	@Test
	public void sendOpensFullUnpaidAndAPaymentRequestPaid() {
		// An unpaid send still fills the link field before it opens Full.
		NormalLinkMe screen = click(fill(screen(false), "shopname", "7", 0), R.id.btnSend);
		assertEquals(LINK, text(screen, R.id.editNormalLink));
		opened(screen, Full.class);
		opened(menu(screen, R.id.izb_email), Full.class);

		for (int way : new int[] { 0, 1 }) {
			screen = fill(screen(true), "shopname", "7", 0);
			Intent mail = chosen(way == 0 ? click(screen, R.id.btnSend) : menu(screen, R.id.izb_email));
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			// The paid mail's subject names the username. The body holds the username, the amount
			// as 7.00 USD and the link.
			assertEquals("Send Payment To: shopname", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
			assertTrue(body, body.contains("shopname") && body.contains("7.00 USD") && body.contains(LINK));
		}
	}

	@Test
	public void previewShowsTheNameAndSendsByThePurchase() {
		NormalLinkFancyMe preview = opened(click(withLink(false), R.id.btnSendHtml), NormalLinkFancyMe.class);
		String page = shadowOf((WebView) preview.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
		// The preview page shows the username under a bold Name label, the amount with its
		// currency, and the link as an unquoted href.
		assertTrue(page, page.contains("Name: </b>") && page.contains("shopname</p>") && page.contains("7.00 USD")
				&& page.contains("<a href=" + LINK + ">"));
		opened(click(preview, R.id.btnSendEmpty1), Full.class);

		preview = opened(click(withLink(true), R.id.btnSendHtml), NormalLinkFancyMe.class);
		Intent mail = chosen(click(preview, R.id.btnSendEmpty1));
		assertEquals("Send Payment To: shopname", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void savedLinksAreType3RowsAndTheBannerSitsInItsContainer() {
		// A normal link is saved first, and it must survive this screen's delete-all.
		NormalLinkActivity normal = NormalLinkActivityTest.fill(NormalLinkActivityTest.screen(false), "a@b.c", "Mug", "1", 0);
		menu(normal, R.id.izb_save);

		NormalLinkMe screen = screen(false);
		ViewGroup banner = (ViewGroup) screen.findViewById(R.id.banner_container);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The item is typed before fill and stored with the row. Picking the row restores it, even
		// though the list shows only the name, amount and currency.
		type(screen, R.id.editItem, "Lessons");
		menu(fill(screen, "shopname", "7", 0), R.id.izb_save);
		assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
		menu(fill(screen, "other", "2.5", 1), R.id.izb_save);

		menu(screen, R.id.izb_view1);
		assertEquals("[shopname 7 USD, other 2.5 EUR]", rows());
		pick(0);
		assertEquals("shopname Lessons 7 USD", text(screen, R.id.editEmail) + " " + text(screen, R.id.editItem) + " "
				+ text(screen, R.id.editAmount) + " " + ((Spinner) screen.findViewById(R.id.spinnerCurrency)).getSelectedItem());

		menu(screen, R.id.izb_deleteone);
		// Row 1 is the second save, so only the first row remains.
		pick(1);
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
		menu(screen, R.id.izb_view1);
		assertEquals("[shopname 7 USD]", rows());
		menu(screen, R.id.izb_deleteall);
		answer(AlertDialog.BUTTON_POSITIVE);
		menu(screen, R.id.izb_view1);
		assertEquals("[]", rows());
		// Deleting everything on this screen left the normal screen's row in place.
		menu(normal, R.id.izb_view1);
		assertEquals("[Mug 1 USD]", rows());
	}

	@Test
	public void copyShareAndOtherMenuItems() {
		// Copy puts exactly the link on the clipboard. Share goes to Full when unpaid and to a
		// chooser of the link when paid.
		NormalLinkMe screen = menu(withLink(false), R.id.izb_copy);
		assertEquals("Copied (simple)", ShadowToast.getTextOfLatestToast());
		assertEquals(LINK, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		opened(menu(screen, R.id.izb_share), Full.class);
		Intent share = chosen(menu(withLink(true), R.id.izb_share));
		assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));

		// The help menu item opens the guide here, not HelpBox1.
		opened(menu(screen, R.id.izb_help), StepByStep.class);
		opened(menu(screen, R.id.izb_about), AboutBox1.class);
		opened(menu(screen, R.id.izb_subs), SubLinkActivity.class);
	}
}
