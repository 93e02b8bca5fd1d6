/*
 * A runnable program rather than a check: it starts carRunMain, walks its tabs in order, builds
 * the activity named by each tab's content intent, and prints that activity's view tree to
 * standard output. print recurses through the views. It shows check boxes with a tick mark, text
 * views with their text, and the select button by which background it carries, and it reaches list
 * rows through the adapter.
 */
package com.pelreVio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动程序：mvn test -Dtest=carRunStart
 * 
 * 像 Android 一样启动 carRunMain，再用各标签页自己的 Intent 打开其画面，打印画面上的内容。
 */
@RunWith(RobolectricTestRunner.class)
public class carRunStart {

	@Test
	public void start() throws Exception {
		carRunMain main = Robolectric.setupActivity(carRunMain.class);
		System.out.println("== " + main.getTitle());
		TabHost tabHost = main.getTabHost();
		// Tab 0 is current after setup; the loop advances until getCurrentTabTag returns null, the
		// same end marker carRunMainTest expects past the last tab.
		for (int i = 0; tabHost.getCurrentTabTag() != null; tabHost.setCurrentTab(++i)) {
			System.out.println("-- 标签页 " + tabHost.getCurrentTabTag());
			Intent intent = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
			// asSubclass throws ClassCastException if the named class is not an Activity.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// The tab's own intent is passed in, so the screen gets the same extras as when the
			// tab opens it.
			print(Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView(), "   ");
		}
	}

	private static void print(View view, String indent) {
		// CheckBox is a TextView subclass, so it must be tested first or its checked state would
		// never print.
		if (view instanceof CheckBox) {
			CheckBox box = (CheckBox) view;
			System.out.println(indent + (box.isChecked() ? "[√] " : "[ ] ") + box.getText());
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			System.out.println(indent + text);
		} else if (view.getId() == R.id.selectButton) {
			// Chosen means the background was created from selectimg_check; otherwise the row
			// prints as not chosen.
			boolean chosen = shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.selectimg_check;
			System.out.println(indent + (chosen ? "(已选择)" : "(未选择)"));
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Rows are built from the adapter, so every adapter item prints whatever the list has
			// laid out; each nesting level adds two spaces of indent.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list), indent + "  ");
			}
		} else if (view instanceof ViewGroup) {
			// Other groups recurse at the same indent; leaf views of any other type print nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
