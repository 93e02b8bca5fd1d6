/*
 * Tests the list of stored reply messages. Rows show the title and body shortened with " ...", and
 * the chosen reply is marked by its select image. The add image and a row tap open smsMaintain,
 * and the select and delete images ask through dialogs before changing the table. stored() lists
 * title and chosen flag per row. The table starts with one preset row marked Y, and each completed
 * change ends by starting carRunMain.
 */
package com.pelreVio.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreVio.R;
import com.pelreVio.carRunMain;
import com.pelreVio.smsMaintain;
import com.pelreVio.common.carRunSmsDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class tabSmslistTest {

	private carRunSmsDbHelper db() {
		return new carRunSmsDbHelper(RuntimeEnvironment.getApplication()).open();
	}

	/** 数据库里全部回复短信，每条为 "标题/选择标志;" */
	private String stored() {
		Cursor cursor = db().getall();
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			// Only columns 1 and 3 are read, title and chosen flag, giving for example "哦!好忙/Y;".
			rows.append(cursor.getString(1)).append('/').append(cursor.getString(3)).append(';');
		}
		return rows.toString();
	}

	private tabSmslist open() {
		tabSmslist activity = Robolectric.setupActivity(tabSmslist.class);
		// Work posted during setup runs before the rows are read.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private View row(tabSmslist activity, int position, int viewId) {
		// position is used as a child index of the ListView, which matches the list position while
		// all rows are shown from the first.
		return activity.getListView().getChildAt(position).findViewById(viewId);
	}

	private String text(tabSmslist activity, int position, int viewId) {
		return ((TextView) row(activity, position, viewId)).getText().toString();
	}

	private int selectImage(tabSmslist activity, int position) {
		return shadowOf(row(activity, position, R.id.selectButton).getBackground()).getCreatedFromResId();
	}

	private void press(int button) {
		// Clicks a button on the most recent dialog, then runs the work it posted before the test
		// checks the table.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void assertReturnedToMain(tabSmslist activity) {
		assertEquals(carRunMain.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listShowsStoredRepliesShortenedWithChosenMarked() {
		db().createSms("abcdefghijklmn", "这是一条很长很长的回复短信", "N");
		tabSmslist activity = open();
		assertEquals(2, activity.getListView().getChildCount());
		assertEquals("哦!好忙", text(activity, 0, R.id.SmsTitle));
		// The 4-character title stays whole, while the 14-character title keeps its first 9
		// characters and each body its first 7, followed by " ...".
		assertEquals("我正在开车，稍 ...", text(activity, 0, R.id.SmsContent));
		assertEquals(R.drawable.selectimg_check, selectImage(activity, 0));
		assertEquals("abcdefghi ...", text(activity, 1, R.id.SmsTitle));
		assertEquals("这是一条很长很 ...", text(activity, 1, R.id.SmsContent));
		assertEquals(R.drawable.selectimg, selectImage(activity, 1));
	}

	@Test
	public void addImageAndRowTapOpenMaintain() {
		long id = db().createSms("会议", "在开会", "N");
		tabSmslist activity = open();
		activity.findViewById(R.id.smslist_add_button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(smsMaintain.class.getName(), intent.getComponent().getClassName());
		assertEquals("insert", intent.getStringExtra("activity_from"));
		ListView list = activity.getListView();
		// Tapping row 1 must pass that row's database id, the one createSms returned, as recId.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(smsMaintain.class.getName(), intent.getComponent().getClassName());
		assertEquals("update", intent.getStringExtra("activity_from"));
		assertEquals(id, intent.getLongExtra("recId", -1));
	}

	@Test
	public void selectImageChoosesAnotherReplyAfterOk() {
		db().createSms("会议", "在开会", "N");
		tabSmslist activity = open();
		row(activity, 1, R.id.selectButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("设置回复短信", shadowOf(dialog).getTitle().toString());
		// The message names the title of the row being chosen.
		assertEquals("短信: - 会议 - 已被设置为默认回复短信.", shadowOf(dialog).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		// The flags swap, so only the newly chosen row carries Y.
		assertEquals("哦!好忙/N;会议/Y;", stored());
		assertReturnedToMain(activity);
	}

	@Test
	public void chosenReplyCanBeNeitherChosenAgainNorDeleted() {
		tabSmslist activity = open();
		// Row 0 is the chosen reply. Select and delete both refuse with a toast, open no dialog
		// and leave the table unchanged.
		row(activity, 0, R.id.selectButton).performClick();
		assertEquals("请选择一条回复短信.", ShadowToast.getTextOfLatestToast());
		row(activity, 0, R.id.deleteButton).performClick();
		assertEquals("不能删除已选择的回复短信.", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("哦!好忙/Y;", stored());
	}

	@Test
	public void deleteImageAsksThenCancelKeepsAndOkDeletes() {
		db().createSms("会议", "在开会", "N");
		tabSmslist activity = open();
		row(activity, 1, R.id.deleteButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("删除短信", shadowOf(dialog).getTitle().toString());
		// The negative button keeps the row. A second attempt with the positive button deletes it,
		// shows a toast and returns to carRunMain.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("哦!好忙/Y;会议/N;", stored());
		row(activity, 1, R.id.deleteButton).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("哦!好忙/Y;", stored());
		assertEquals("短信已经被删除.", ShadowToast.getTextOfLatestToast());
		assertReturnedToMain(activity);
	}
}
