/*
 * Checks the fees calculator that opens from the main menu. Send shows the fee and what is left,
 * receive shows what to ask for, and bad rates or empty fields are reported by toast. Each test
 * fills the amount, the percentage rate and the fixed fee, then clicks one of the two buttons and
 * reads the result views.
 */
package com.dradevik.paylinkinvoicepp;

import static com.dradevik.paylinkinvoicepp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeesTest {

	/**
	 * These are the result views for send and for receive. Each mode must show its own twelve
	 * views and hide the other mode's twelve, which assertShown checks.
	 */
	static final int[] SEND = { R.id.txtFees1, R.id.txtFees3, R.id.txtFees5, R.id.txtFees7, R.id.txtFees9, R.id.txtFees11,
			R.id.txtFees13, R.id.txtFees15, R.id.txtFees17, R.id.txtFees19, R.id.txtFees21, R.id.txtFees23 };
	static final int[] RECEIVE = { R.id.txtFees2, R.id.txtFees4, R.id.txtFees6, R.id.txtFees8, R.id.txtFees10, R.id.txtFees12,
			R.id.txtFees14, R.id.txtFees16, R.id.txtFees18, R.id.txtFees20, R.id.txtFees22, R.id.txtFees24 };

	static Fees1 calculator(String amount, String rate, String fixed) {
		Fees1 fees = opened(menu(main(false), R.id.izb_FEES), Fees1.class);
		type(fees, R.id.editAmountF, amount);
		type(fees, R.id.editFees1, rate);
		type(fees, R.id.editFees2, fixed);
		return fees;
	}

	/**
	 * Hidden views are expected to be INVISIBLE rather than GONE, so both sets stay in the layout.
	 */
	static void assertShown(Fees1 fees, int[] shown, int[] hidden) {
		for (int id : shown) {
			assertEquals(View.VISIBLE, fees.findViewById(id).getVisibility());
		}
		for (int id : hidden) {
			assertEquals(View.INVISIBLE, fees.findViewById(id).getVisibility());
		}
	}

	@Test
	public void sendShowsTheFeeAndWhatIsLeft() {
		// Send trace: the fee is 100 × 2.9% + 0.30 = 3.2, which leaves 100 − 3.2 = 96.8, and 3.2
		// is 3.2% of the amount.
		Fees1 fees = click(calculator("100", "2.9", "0.30"), R.id.btnSendF);
		assertEquals("$100 $3.2 $96.8 3.2%", text(fees, R.id.txtFees3) + " " + text(fees, R.id.txtFees7) + " "
				+ text(fees, R.id.txtFees13) + " " + text(fees, R.id.txtFees19));
		assertShown(fees, SEND, RECEIVE);
	}

	@Test
	public void receiveShowsWhatToAskFor() {
		// Receive trace: the ask is (100 + 0.30) / (1 − 0.029) ≈ 103.295, shown as 103.3. The fee
		// is 103.3 − 100 = 3.3, and 3.3 / 103.3 ≈ 3.19%.
		Fees1 fees = click(calculator("100", "2.9", "0.30"), R.id.btnReceiveF);
		assertEquals("$100 $103.3 $3.3 3.19%", text(fees, R.id.txtFees4) + " " + text(fees, R.id.txtFees8) + " "
				+ text(fees, R.id.txtFees14) + " " + text(fees, R.id.txtFees22));
		assertShown(fees, RECEIVE, SEND);
	}

	@Test
	public void aRateOf100OrMoreIsTakenAsZero() {
		Fees1 fees = click(calculator("100", "100", "0.30"), R.id.btnReceiveF);
		assertEquals("Fee rate can not be 100% or more", ShadowToast.getTextOfLatestToast());
		assertEquals("0", text(fees, R.id.editFees1));
		// Once the rate is forced to 0, the ask is just 100 + 0.30 = 100.3.
		assertEquals("$100.3", text(fees, R.id.txtFees8));
		// Send treats 250 the same way, so only the fixed 0.30 remains as the fee.
		type(fees, R.id.editFees1, "250");
		assertEquals("$0.3", text(click(fees, R.id.btnSendF), R.id.txtFees7));
	}

	@Test
	public void anEmptyFieldAsksToFillAll() {
		Fees1 fees = calculator("100", "", "0.30");
		for (int button : new int[] { R.id.btnSendF, R.id.btnReceiveF }) {
			// The toasts are reset so that the second button's toast is not mistaken for the first
			// one's.
			ShadowToast.reset();
			click(fees, button);
			assertEquals("Try again and fill all fields", ShadowToast.getTextOfLatestToast());
		}
		// The banner container's first child must still be an AdView after the failed clicks.
		assertTrue(((ViewGroup) fees.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
	}
}
