/*
 * Walks the help, about and step-by-step guide screens. It checks that each page shows its raw
 * HTML resource unchanged, that buttons chain from step to step and on to the calculator, and that
 * the image buttons open a store listing. The guide's button is only enabled after the purchase,
 * so those tests start from main(true).
 */
package com.dradevik.paylinkinvoicepp;

import static com.dradevik.paylinkinvoicepp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	/**
	 * Copies the raw resource byte by byte and compares it, decoded with the default charset, to
	 * the data last loaded into the WebView. An empty resource is rejected so that an empty page
	 * cannot match it trivially.
	 */
	static void assertPage(Activity screen, int webView, int page) throws Exception {
		InputStream in = screen.getResources().openRawResource(page);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read()) {
			out.write(b);
		}
		String data = shadowOf((WebView) screen.findViewById(webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(out.size() > 0);
		assertEquals(out.toString(), data);
	}

	/**
	 * Clicks image1 and expects a VIEW intent for the store listing of the given package.
	 */
	static void assertOpensStore(Activity screen, String app) {
		screen.findViewById(R.id.image1).performClick();
		Intent view = started(screen);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + app, view.getDataString());
	}

	@Test
	public void helpAndAboutShowTheirTextAndClose() {
		MainActivity main = main(false);
		HelpBox1 help = opened(menu(main, R.id.izb_help), HelpBox1.class);
		TextView text = (TextView) help.findViewById(R.id.textlink);
		assertEquals(Html.fromHtml(help.getString(R.string.remove2)).toString(), text.getText().toString());
		// At least two links must be clickable: the text holds URL spans, and a LinkMovementMethod
		// lets taps reach them.
		assertTrue(text.getUrls().length >= 2);
		assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
		// click returns the same activity, so isFinishing shows that the close button called
		// finish.
		assertTrue(click(help, R.id.btnHelpClose).isFinishing());

		AboutBox1 about = opened(menu(main, R.id.izb_about), AboutBox1.class);
		assertEquals(about.getString(R.string.about), text(about, R.id.textabout));
		assertTrue(click(about, R.id.btnAboutClose).isFinishing());
	}

	@Test
	public void theStepsLeadFromOneToTheNextWithTheirPages() throws Exception {
		StepByStep guide = opened(click(main(true), R.id.btnHelp), StepByStep.class);
		// Each step button on the guide opens its step directly, without going through the earlier
		// steps.
		opened(click(guide, R.id.btnStep1), Step1.class);
		opened(click(guide, R.id.btnStep2), Step2.class);
		// The what-to-do button on Step0 leads on to Step1.
		Step1 step1 = opened(click(opened(click(guide, R.id.btnStep0), Step0.class), R.id.btnWhatToDo), Step1.class);
		assertPage(step1, R.id.webView1, R.raw.step1);
		Step2 step2 = opened(click(step1, R.id.btnStep2), Step2.class);
		assertPage(step2, R.id.webView2, R.raw.step2);
		Step3 step3 = opened(click(step2, R.id.btnStep3), Step3.class);
		assertPage(step3, R.id.webView3, R.raw.step3);
		assertPage(step3, R.id.webView31, R.raw.step31);
		opened(click(step3, R.id.btnProofs), Fees1.class);
		// Step3 points to a different package's listing than QuickStart does.
		assertOpensStore(step3, "com.example.makemoneypaylink");
		opened(click(guide, R.id.btnStep3), Step3.class);
	}

	@Test
	public void quickStartCalculatorAndTodo() throws Exception {
		StepByStep guide = opened(click(main(true), R.id.btnHelp), StepByStep.class);
		QuickStart quick = opened(click(guide, R.id.btnQuick), QuickStart.class);
		assertPage(quick, R.id.webViewQuick, R.raw.quickstart);
		assertPage(quick, R.id.webViewQuick1, R.raw.quickstart1);
		opened(click(quick, R.id.btnReadMore), Step1.class);
		assertOpensStore(quick, "com.dradevik.paylinkinvoicepp");

		opened(click(guide, R.id.btnCalculator1), Fees1.class);
		Todo todo = opened(click(guide, R.id.text5), Todo.class);
		assertPage(todo, R.id.webViewToDo, R.raw.todo);
		assertTrue(click(todo, R.id.btnOK).isFinishing());
	}
}
