/*
 * Checks the main screen: its buttons and menu open the right screens, and back needs two presses.
 * It also checks that the unlock purchase decides whether Unlock is shown and whether Help is
 * enabled.
 */
package com.dradevik.paylinkinvoicepp;

import static com.dradevik.paylinkinvoicepp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the stored purchase flag from the app's preferences, which is false when it was never
	 * written.
	 */
	static boolean purchased() {
		return PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).getBoolean("purchase_flag", false);
	}

	@Test
	public void buttonsAndMenuOpenTheirScreens() {
		MainActivity main = main(false);
		opened(click(main, R.id.btnNormalLink), NormalLinkActivity.class);
		opened(click(main, R.id.btnNormalMe), NormalLinkMe.class);
		opened(click(main, R.id.btnSubsLink), SubLinkActivity.class);
		opened(menu(main, R.id.izb_help), HelpBox1.class);
		opened(menu(main, R.id.izb_about), AboutBox1.class);
		opened(menu(main, R.id.izb_FEES), Fees1.class);
	}

	@Test
	public void backExitsOnlyWhenPressedTwice() {
		MainActivity main = main(false);
		// The first press only warns. The second press, with nothing in between, finishes the
		// screen.
		main.onBackPressed();
		assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void unlockUnpaidEndsInTheCancelMessageAndPaidActionsStillOpenFull() {
		// With no product owned, the unlock flow ends in the cancel toast. It leaves the flag
		// unset, Unlock visible and Help disabled.
		MainActivity main = click(main(false), R.id.btnUnlock1);
		assertEquals("User has cancelled the purchase or something went wrong!", ShadowToast.getTextOfLatestToast());
		assertFalse(purchased());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnUnlock1).getVisibility());
		assertFalse(main.findViewById(R.id.btnHelp).isEnabled());
		// Sending a subscription link without the purchase opens the Full screen.
		opened(click(opened(click(main, R.id.btnSubsLink), SubLinkActivity.class), R.id.btnSendsub), Full.class);
	}

	@Test
	public void anOwnedUnlockSetsTheFlagHidesUnlockAndEnablesHelp() {
		MainActivity main = main(true);
		assertTrue(purchased());
		assertEquals(View.GONE, main.findViewById(R.id.btnUnlock1).getVisibility());
		assertTrue(main.findViewById(R.id.btnHelp).isEnabled());
		opened(click(main, R.id.btnHelp), StepByStep.class);

		// No product is owned this time, yet the flag stored by the previous call keeps Unlock
		// hidden and Help enabled.
		main = main(false);
		assertEquals(View.GONE, main.findViewById(R.id.btnUnlock1).getVisibility());
		assertTrue(main.findViewById(R.id.btnHelp).isEnabled());
	}

	@Test
	public void fullSendsToTheMainScreenOrCloses() {
		NormalLinkMe me = opened(click(main(false), R.id.btnNormalMe), NormalLinkMe.class);
		type(me, R.id.editEmail, "shopname");
		type(me, R.id.editAmount, "7");
		// OK on Full shows a toast, starts the main screen and finishes. The second Full closes
		// through its other button.
		Full full = click(opened(click(me, R.id.btnSend), Full.class), R.id.btnOKFull);
		assertEquals("Go to Unlock FULL, unlimited app", ShadowToast.getTextOfLatestToast());
		opened(full, MainActivity.class);
		assertTrue(full.isFinishing());
		assertTrue(click(opened(click(me, R.id.btnSend), Full.class), R.id.btnNoClose).isFinishing());
	}
}
