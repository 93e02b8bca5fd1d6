/*
 * Tests the reply-message editor, which is opened with an activity_from extra of "insert" or
 * "update" and a recId. Each test types into the title and body fields, presses save or cancel,
 * and then compares stored() and checks whether carRunMain was started. The table starts with one
 * preset row marked Y, which begins every expected dump.
 */
package com.pelreVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.pelreVio.common.carRunSmsDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class smsMaintainTest {

	/**
	 * recId is read only in update mode; the insert tests pass 0.
	 */
	private smsMaintain open(String from, long recId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), smsMaintain.class);
		intent.putExtra("activity_from", from);
		intent.putExtra("recId", recId);
		return Robolectric.buildActivity(smsMaintain.class, intent).setup().get();
	}

	private void type(smsMaintain activity, String title, String msg) {
		((EditText) activity.findViewById(R.id.sms_maintain_title_entry)).setText(title);
		((EditText) activity.findViewById(R.id.sms_maintain_msg_entry)).setText(msg);
	}

	/** 数据库里全部回复短信，每条为 "标题/内容/选择标志" */
	private String stored() {
		carRunSmsDbHelper smsDbHelper = new carRunSmsDbHelper(RuntimeEnvironment.getApplication()).open();
		try {
			// Columns 1 to 3 are read as title, body and chosen flag, and each row ends with ';'.
			// Column 0 is not read.
			Cursor cursor = smsDbHelper.getall();
			StringBuilder rows = new StringBuilder();
			while (cursor.moveToNext()) {
				rows.append(cursor.getString(1)).append('/').append(cursor.getString(2)).append('/')
						.append(cursor.getString(3)).append(';');
			}
			return rows.toString();
		} finally {
			// Closed in finally so a cursor error does not leave the helper open for the next
			// test.
			smsDbHelper.close();
		}
	}

	private void assertReturnedToMain(smsMaintain activity) {
		// getNextStartedActivity takes the queued intent, so each test can check it only once.
		assertEquals(carRunMain.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saveStoresNewReply() {
		smsMaintain activity = open("insert", 0);
		type(activity, "会议", "我在开会");
		activity.findViewById(R.id.sms_maintain_save).performClick();
		// The new row is appended with flag N, and the preset row keeps Y.
		assertEquals("哦!好忙/我正在开车，稍后回复，不好意思./Y;会议/我在开会/N;", stored());
		assertReturnedToMain(activity);
	}

	@Test
	public void emptyFieldsAlertAndStoreNothing() {
		smsMaintain activity = open("insert", 0);
		// A title of only spaces is expected to count as empty and raise the 标题检查 alert. A body of
		// one space then raises the 短信内容检查 alert.
		type(activity, "   ", "我在开会");
		activity.findViewById(R.id.sms_maintain_save).performClick();
		assertEquals("标题检查", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		type(activity, "会议", " ");
		activity.findViewById(R.id.sms_maintain_save).performClick();
		assertEquals("短信内容检查", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Two dialogs in total means each save raised exactly one alert and nothing else.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals("哦!好忙/我正在开车，稍后回复，不好意思./Y;", stored());
		// A failed check stores nothing and stays on the editor, so no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cancelStoresNothing() {
		smsMaintain activity = open("insert", 0);
		type(activity, "会议", "我在开会");
		activity.findViewById(R.id.sms_maintain_cancel).performClick();
		assertEquals("哦!好忙/我正在开车，稍后回复，不好意思./Y;", stored());
		assertReturnedToMain(activity);
	}

	@Test
	public void updateShowsStoredReplyAndSavesIt() {
		// Record 1 is the preset reply. Its fields load into the editor, and saving overwrites
		// them while the row keeps its Y flag.
		smsMaintain activity = open("update", 1);
		assertEquals("哦!好忙", ((EditText) activity.findViewById(R.id.sms_maintain_title_entry)).getText().toString());
		assertEquals("我正在开车，稍后回复，不好意思.", ((EditText) activity.findViewById(R.id.sms_maintain_msg_entry)).getText().toString());
		type(activity, "开车", "开车中");
		activity.findViewById(R.id.sms_maintain_save).performClick();
		assertEquals("开车/开车中/Y;", stored());
		assertReturnedToMain(activity);
	}
}
