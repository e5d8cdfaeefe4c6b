package b.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing processor, which this build does not have. It answers unpaid:
 * it owns no product, a purchase ends in the handler's d(...), and it has no store listings.
 * Only a test's own call may add to OWNED_FOR_TESTS.
 */
public class c {

	/** Products that a test has given the stand-in; empty in the app. */
	public static final List<String> OWNED_FOR_TESTS = new ArrayList<String>();

	/** Code handed to d(...) when a purchase can't be made. */
	public static final int PURCHASE_UNAVAILABLE = 1;

	/** Hears the billing events. */
	public interface c_2 {
		/** Billing is ready. */
		void a();

		/** Purchases were restored. */
		void b();

		/** A product was bought. */
		void c(String productId, i details);

		/** A purchase failed or was cancelled. */
		void d(int code, Throwable error);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private c_2 listener;

	/** Whether the billing service is there; the stand-in always is. */
	public static boolean x(Context context) {
		return true;
	}

	public c(Context context, String licenseKey, String merchantId, c_2 listener) {
		this.listener = listener;
		// Ready once the constructor has returned, as the caller keeps the processor first.
		post(new Runnable() {
			public void run() {
				c.this.listener.a();
			}
		});
	}

	/** The store listing of a product: the stand-in has none. */
	public h p(String productId) {
		return null;
	}

	/** The products owned. */
	public List<String> C() {
		return new ArrayList<String>(OWNED_FOR_TESTS);
	}

	/** Buys a product: no purchase can be made here, so it ends in d(...). */
	public boolean F(Activity activity, final String productId) {
		post(new Runnable() {
			public void run() {
				listener.d(PURCHASE_UNAVAILABLE,
						new IllegalStateException("No billing service: " + productId + " can't be bought"));
			}
		});
		return false;
	}

	/** Takes an activity result meant for billing; none is, here. */
	public boolean w(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Releases the processor: no callback comes after it. */
	public void I() {
		listener = null;
	}

	private void post(final Runnable callback) {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					callback.run();
				}
			}
		});
	}
}
