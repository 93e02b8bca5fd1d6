/*
 * Checks that the About and Help screens show their expected text. It collects the text of every
 * TextView under each activity's content view and searches the result.
 */
package com.pelreVio.tab;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class tabAboutHelpTest {

	private static String texts(View view) {
		if (view instanceof TextView) {
			// A text view ends the recursion with one line.
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder texts = new StringBuilder();
		// The instanceof test in the loop condition guards the cast, so a leaf that is not a
		// TextView adds nothing.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}

	private static String shown(Class<? extends Activity> screen) {
		return texts(Robolectric.setupActivity(screen).findViewById(android.R.id.content));
	}

	@Test
	public void aboutAndHelpShowTheirText() {
		assertTrue(shown(tabAbout.class).contains("开车时自动用短信回复来信和来电"));
		assertTrue(shown(tabHelp.class).contains("使用帮助"));
	}
}
