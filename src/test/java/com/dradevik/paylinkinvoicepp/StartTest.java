/*
 * Builds the launcher activity from the manifest's launch intent with full setup, walks its
 * visible views into labelled lines and prints them. It then asserts that the main buttons are
 * present, with Help disabled because nothing is owned.
 */
package com.dradevik.paylinkinvoicepp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheMainScreenWithItsButtons() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).checkActivities(true);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the resolved component, so the test follows whichever activity
		// the manifest marks as the launcher.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(cls, launch).setup().get();
		List<String> shown = new ArrayList<String>();
		collect(screen.getWindow().getDecorView(), shown);
		System.out.println("Main screen: " + screen.getTitle());
		for (String line : shown) {
			System.out.println("  " + line);
		}
		// containsAll ignores order and extra lines, and the failure message prints everything
		// that was collected.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("button: Normal link", "button: PayPal.me link",
				"button: Subscription link", "button: Unlock", "button (disabled): Help", "button: Donate")));
	}

	private static void collect(View view, List<String> shown) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ViewGroup) {
			// A ViewGroup contributes only its children, never text of its own.
			for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
				collect(((ViewGroup) view).getChildAt(n), shown);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Button extends TextView, so it is checked inside the TextView branch to choose its
			// label.
			String kind = view instanceof Button ? (view.isEnabled() ? "button: " : "button (disabled): ") : "text: ";
			shown.add(kind + ((TextView) view).getText());
		}
	}
}
