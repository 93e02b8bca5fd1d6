/*
 * Tests the settings screen, whose five check boxes map by index onto five carrun_config keys.
 * shown reads the boxes as a Y/N string and asserts that each box's icon matches its state; stored
 * reads the keys and writes '-' for an absent one.
 */
package com.pelreVio.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.pelreVio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class tabSettingTest {

	/**
	 * BOXES[i] and KEYS[i] must describe the same setting, so the two arrays must keep the same
	 * order.
	 */
	private static final int[] BOXES = { R.id.sms_receive_ind, R.id.call_receive_ind, R.id.auto_silent_ind,
			R.id.auto_silent_vibrate_ind, R.id.contacts_chk_ind };

	private static final String[] KEYS = { "SMS_RECEIVE_IND", "CALL_RECEIVE_IND", "AUTO_SLIENT_IND",
			"AUTO_SLIENT_VIBRATE_IND", "CONTACTS_CHK_IND" };

	private SharedPreferences config() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("carrun_config", 0);
	}

	/** 五个复选框的状态，如 "YNNNY"，并检查其图标 */
	private String shown(tabSetting activity) {
		StringBuilder states = new StringBuilder();
		for (int box : BOXES) {
			CheckBox checkBox = (CheckBox) activity.findViewById(box);
			states.append(checkBox.isChecked() ? 'Y' : 'N');
			assertEquals(checkBox.isChecked() ? R.drawable.selectimg_check : R.drawable.selectimg,
					shadowOf(checkBox.getButtonDrawable()).getCreatedFromResId());
		}
		return states.toString();
	}

	private String stored() {
		StringBuilder values = new StringBuilder();
		for (String key : KEYS) {
			values.append(config().getString(key, "-"));
		}
		return values.toString();
	}

	@Test
	public void showsDefaultsThenStoredValues() {
		// With nothing stored the screen shows YNNNY: only SMS receiving and the contacts check
		// start on.
		assertEquals("YNNNY", shown(Robolectric.setupActivity(tabSetting.class)));
		config().edit().putString("SMS_RECEIVE_IND", "N").putString("AUTO_SLIENT_IND", "Y").commit();
		// The stored values override the defaults for those two keys only; the other three keep
		// their defaults.
		assertEquals("NNYNY", shown(Robolectric.setupActivity(tabSetting.class)));
	}

	@Test
	public void checkingWritesAtOnceAndLeavingWritesAll() {
		ActivityController<tabSetting> controller = Robolectric.buildActivity(tabSetting.class).setup();
		tabSetting activity = controller.get();
		((CheckBox) activity.findViewById(R.id.call_receive_ind)).setChecked(true);
		((CheckBox) activity.findViewById(R.id.contacts_chk_ind)).setChecked(false);
		// Toggling writes only that box's key at once. "-Y--N" means the other three keys are
		// still absent.
		assertEquals("YYNNN", shown(activity));
		assertEquals("-Y--N", stored());
		// Pausing and stopping writes all five keys, filling in the untouched ones.
		controller.pause().stop();
		assertEquals("YYNNN", stored());
	}
}
