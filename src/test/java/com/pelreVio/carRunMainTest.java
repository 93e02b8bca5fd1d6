/*
 * Checks that carRunMain's TabHost holds its four tabs in a fixed order, each tag paired with the
 * activity that its tab's content intent starts.
 */
package com.pelreVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.pelreVio.tab.tabAbout;
import com.pelreVio.tab.tabHelp;
import com.pelreVio.tab.tabSetting;
import com.pelreVio.tab.tabSmslist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class carRunMainTest {

	@Test
	public void mainScreenHoldsFourTabsInOrder() {
		TabHost tabHost = Robolectric.setupActivity(carRunMain.class).getTabHost();
		String[] tags = { "smslist", "setting", "about", "help" };
		Class<?>[] activities = { tabSmslist.class, tabSetting.class, tabAbout.class, tabHelp.class };
		for (int i = 0; i < tags.length; i++) {
			tabHost.setCurrentTab(i);
			assertEquals(tags[i], tabHost.getCurrentTabTag());
			// The tab spec's content intent names the activity class that the tab shows.
			assertEquals(activities[i].getName(), shadowOf(shadowOf(tabHost).getCurrentTabSpec())
					.getContentAsIntent().getComponent().getClassName());
		}
		// Selecting index 4, one past the last of the four tags, is expected to leave no current
		// tag, which marks the end of the tab list.
		tabHost.setCurrentTab(tags.length);
		assertNull(tabHost.getCurrentTabTag());
	}
}
