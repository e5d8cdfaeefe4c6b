/*
 * Builds activities under Robolectric and links them together, with every action followed by a run
 * of the main looper. opened consumes the intent the previous screen started and builds the next
 * screen from it, so nested calls such as opened(click(main(false), id), Cls.class) walk through
 * the app. The dialog helpers always act on the most recent AlertDialog.
 */
package com.dradevik.paylinkinvoicepp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Drives the app as a user does: from the main screen, through its buttons, fields and menus.
 */
final class Screens {

	private Screens() {
	}

	/** Starts the main screen; paid gives the billing stand-in the unlock product first. */
	static MainActivity main(boolean paid) {
		Application app = RuntimeEnvironment.getApplication();
		// Makes startActivity fail for intents that resolve to no activity, so a wrong intent
		// breaks the test instead of passing silently.
		shadowOf(app).checkActivities(true);
		// Another app that views https links and shows choosers, so such intents resolve.
		ComponentName other = new ComponentName("org.example.browser", "org.example.browser.Main");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		packages.addActivityIfNotPresent(other);
		IntentFilter chooser = new IntentFilter(Intent.ACTION_CHOOSER);
		chooser.addCategory(Intent.CATEGORY_DEFAULT);
		// Implicit intents sent through startActivity only match filters that include
		// CATEGORY_DEFAULT.
		packages.addIntentFilterForActivity(other, chooser);
		IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
		view.addCategory(Intent.CATEGORY_DEFAULT);
		view.addDataScheme("https");
		packages.addIntentFilterForActivity(other, view);
		if (paid) {
			// The id is added before the activity is built, so the activity's setup already sees
			// it.
			b.b.a.a.a.c.OWNED_FOR_TESTS.add("unlockplg3");
		}
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			idle();
			return main;
		} finally {
			// The set is cleared in finally, even if setup throws, so the next call starts with
			// nothing added. After a paid call, only what the app itself stored remains.
			b.b.a.a.a.c.OWNED_FOR_TESTS.clear();
		}
	}

	/** Opens a screen from the main screen's button. */
	static <T extends Activity> T open(boolean paid, int button, Class<T> screen) {
		return opened(click(main(paid), button), screen);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T click(T activity, int id) {
		activity.findViewById(id).performClick();
		idle();
		return activity;
	}

	static <T extends Activity> T menu(T activity, int id) {
		// Calls the handler directly with a fake item instead of opening the options menu, so an
		// item is reached whether or not it would be shown.
		activity.onOptionsItemSelected(new RoboMenuItem(id));
		idle();
		return activity;
	}

	/**
	 * setText runs the field's text watchers at once, which is how an edit clears the link in the
	 * link tests.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The intent the activity started last, which must be there. */
	static Intent started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each started intent can be read
		// only once. opened and chosen consume it through here too.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return intent;
	}

	/** Starts the screen that the activity asked for, which must be of the given class. */
	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		Intent intent = started(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The next screen receives the actual intent, extras included.
		T next = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return next;
	}

	/** The intent inside the chooser that the activity started last. */
	static Intent chosen(Activity activity) {
		Intent chooser = started(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks a row of the list dialog shown last. */
	static void pick(int row) {
		shadowOf(dialog()).clickOnItem(row);
		idle();
	}

	static void answer(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	/** The rows of the list dialog shown last. */
	static String rows() {
		CharSequence[] items = shadowOf(dialog()).getItems();
		// A dialog with no list items gives null, which is shown here as an empty list.
		return items == null ? "[]" : Arrays.toString(items);
	}
}
