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
import com.pelreVio.common.carRunSmsCursorAdapter;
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

	/** 新增一条回复短信，返回其 _id */
	private long addReply(String title, String content) {
		carRunSmsDbHelper smsDbHelper = new carRunSmsDbHelper(RuntimeEnvironment.getApplication()).open();
		try {
			return smsDbHelper.createSms(title, content, "N");
		} finally {
			smsDbHelper.close();
		}
	}

	/** 已选择的回复短信的 _id，-1 为没有 */
	private long chosenId() {
		carRunSmsDbHelper smsDbHelper = new carRunSmsDbHelper(RuntimeEnvironment.getApplication()).open();
		try {
			Cursor cursor = smsDbHelper.getSmsRecordsByInd();
			assertEquals(1, cursor.getCount());
			return cursor.getLong(0);
		} finally {
			smsDbHelper.close();
		}
	}

	private int rowCount() {
		carRunSmsDbHelper smsDbHelper = new carRunSmsDbHelper(RuntimeEnvironment.getApplication()).open();
		try {
			return smsDbHelper.getall().getCount();
		} finally {
			smsDbHelper.close();
		}
	}

	private ListView openList() {
		ListView list = Robolectric.setupActivity(tabSmslist.class).getListView();
		ShadowLooper.idleMainLooper();
		return list;
	}

	private View row(ListView list, int position) {
		return list.getChildAt(position);
	}

	@Test
	public void listShowsStoredRepliesWithChosenMarked() {
		addReply("abcdefghijklmn", "这是一条很长很长的回复短信");
		ListView list = openList();
		assertEquals(2, list.getChildCount());
		View first = row(list, 0);
		assertEquals("哦!好忙", ((TextView) first.findViewById(R.id.SmsTitle)).getText().toString());
		assertEquals("我正在开车，稍 ...", ((TextView) first.findViewById(R.id.SmsContent)).getText().toString());
		assertEquals(R.drawable.selectimg_check, shadowOf(first.findViewById(R.id.selectButton).getBackground()).getCreatedFromResId());
		View second = row(list, 1);
		assertEquals("abcdefghi ...", ((TextView) second.findViewById(R.id.SmsTitle)).getText().toString());
		assertEquals("这是一条很长很 ...", ((TextView) second.findViewById(R.id.SmsContent)).getText().toString());
		assertEquals(R.drawable.selectimg, shadowOf(second.findViewById(R.id.selectButton).getBackground()).getCreatedFromResId());
	}

	@Test
	public void addImageOpensMaintainForInsert() {
		tabSmslist activity = Robolectric.setupActivity(tabSmslist.class);
		activity.findViewById(R.id.smslist_add_button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(smsMaintain.class.getName(), intent.getComponent().getClassName());
		assertEquals("insert", intent.getStringExtra("activity_from"));
	}

	@Test
	public void rowTapOpensMaintainForUpdateOfThatRow() {
		long id = addReply("会议", "在开会");
		tabSmslist activity = Robolectric.setupActivity(tabSmslist.class);
		ShadowLooper.idleMainLooper();
		ListView list = activity.getListView();
		list.performItemClick(row(list, 1), 1, list.getItemIdAtPosition(1));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(smsMaintain.class.getName(), intent.getComponent().getClassName());
		assertEquals("update", intent.getStringExtra("activity_from"));
		assertEquals(id, intent.getLongExtra("recId", -1));
	}

	@Test
	public void selectImageChoosesAnotherReplyAfterOk() {
		long id = addReply("会议", "在开会");
		tabSmslist activity = Robolectric.setupActivity(tabSmslist.class);
		ShadowLooper.idleMainLooper();
		row(activity.getListView(), 1).findViewById(R.id.selectButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("设置回复短信", shadowOf(dialog).getTitle().toString());
		assertEquals("短信: - 会议 - 已被设置为默认回复短信.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(id, chosenId());
		assertEquals(carRunMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void selectImageOnChosenReplyOnlyWarns() {
		long chosen = chosenId();
		ListView list = openList();
		row(list, 0).findViewById(R.id.selectButton).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("请选择一条回复短信.", ShadowToast.getTextOfLatestToast());
		assertEquals(chosen, chosenId());
	}

	@Test
	public void deleteImageNeverDeletesChosenReply() {
		ListView list = openList();
		row(list, 0).findViewById(R.id.deleteButton).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("不能删除已选择的回复短信.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rowCount());
	}

	@Test
	public void deleteImageAsksThenCancelKeepsAndOkDeletes() {
		addReply("会议", "在开会");
		tabSmslist activity = Robolectric.setupActivity(tabSmslist.class);
		ShadowLooper.idleMainLooper();
		View deleteButton = row(activity.getListView(), 1).findViewById(R.id.deleteButton);
		deleteButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("删除短信", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, rowCount());
		deleteButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, rowCount());
		assertEquals("短信已经被删除.", ShadowToast.getTextOfLatestToast());
		assertEquals(carRunMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
