/*
 * Edits one canned reply: the launching intent's extras say whether to insert a new row or update
 * an existing id, and in update mode the fields are pre-filled from that row. Saving checks that
 * title and content are not blank, showing a dialog for each blank field, and only when both pass
 * writes through carRunSmsDbHelper and starts carRunMain. Cancel starts carRunMain without
 * writing.
 */
package com.pelreVio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelreVio.common.carRunConstant;
import com.pelreVio.common.carRunSmsDbHelper;

/**
 * SMS信息维护类
 * 
 * SMS信息进行新增与更新操作
 * 
 */
public class smsMaintain extends Activity {

	private static String TAG = "smsMaintain";

	Button button_save; // 保存按钮

	Button button_cancel;// 取消按钮

	CharSequence sms_edit_title; // 输入的标题

	CharSequence sms_edit_msg; // 输入的短信内容

	EditText sms_title; // 短信标题输入框

	EditText sms_msg; // 短信内容输入框

	carRunSmsDbHelper smsDbHelper;

	/**
	 * recId and from_activity are static, so all instances share them and each onCreate overwrites
	 * them.
	 */
	private static long recId;

	private static String from_activity; // 呼叫本类的activity，"insert" or "update"

	View.OnClickListener onClickListener_save = null;

	View.OnClickListener onClickListener_cancel = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_maintain);

		smsDbHelper = new carRunSmsDbHelper(this);

		// The launcher must supply extras; getExtras returns null otherwise and the next line
		// would fail.
		Bundle bundle = this.getIntent().getExtras();
		from_activity = bundle.getString(carRunConstant.SMS_MAINTAIN_ACTIVITY);
		// getLong gives 0 when the key is absent; the id is only used in update mode.
		recId = bundle.getLong(carRunConstant.SMS_MAINTAIN_RECID);

		button_save = (Button) this.findViewById(R.id.sms_maintain_save);
		button_cancel = (Button) this.findViewById(R.id.sms_maintain_cancel);
		sms_title = (EditText) this.findViewById(R.id.sms_maintain_title_entry);
		sms_msg = (EditText) this.findViewById(R.id.sms_maintain_msg_entry);

		// 更新选单初始化
		if (carRunConstant.SMS_MAINTAIN_UPATE.equals(from_activity)) {
			smsDbHelper.open();
			// The cursor is already on its first row; startManagingCursor ties its lifecycle to
			// this activity.
			Cursor cursor = smsDbHelper.getSmsRecords(recId);
			startManagingCursor(cursor);
			String oldSmsTitle = cursor.getString(cursor
					.getColumnIndex(carRunConstant.DB_COLUMN_SMS_TITLE));
			String oldSmsContent = cursor.getString(cursor
					.getColumnIndex(carRunConstant.DB_COLUMN_SMS_CONTENT));
			sms_title.setText(oldSmsTitle);
			sms_msg.setText(oldSmsContent);
		}

		onClickListener_save = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sms_edit_title = sms_title.getText();
				sms_edit_msg = sms_msg.getText();
				boolean titleFlag = true;
				boolean msgFlag = true;

				// 标题验证非空
				String titleCheckStr = sms_edit_title.toString().replaceAll(
						" ", " ").trim();
				// After trim a whitespace-only title counts as empty; both checks always run, so
				// two dialogs can appear.
				if (titleCheckStr.length() == 0) {
					titleFlag = false;
					new AlertDialog.Builder(smsMaintain.this).setIcon(
							R.drawable.emptychkdialogicon).setTitle(
							carRunConstant.SMS_MAINTAIN_TITLE_EMPTY).setMessage(
							carRunConstant.SMS_MAINTAIN_TITLE_EMPTY_MSG)
							.setNegativeButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}

				// 短信内容非空
				String msgCheckStr = sms_edit_msg.toString().replaceAll(" ",
						" ").trim();
				if (msgCheckStr.length() == 0) {
					msgFlag = false;
					new AlertDialog.Builder(smsMaintain.this).setIcon(
							R.drawable.emptychkdialogicon).setTitle(
							carRunConstant.SMS_MAINTAIN_MSG_EMPTY).setMessage(
							carRunConstant.SMS_MAINTAIN_MSG_EMPTY_MSG)
							.setNegativeButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}

				// This local helper shadows the field opened in onCreate.
				if (titleFlag && msgFlag) {
					carRunSmsDbHelper smsDbHelper = new carRunSmsDbHelper(
							smsMaintain.this);
					smsDbHelper.open();
					try {
						if (carRunConstant.SMS_MAINTAIN_INSERT
								.equals(from_activity)) {
							// New replies are stored as "N" so saving never changes the current
							// default reply.
							smsDbHelper.createSms(sms_edit_title.toString(),
									sms_edit_msg.toString(),
									carRunConstant.SMS_CHK_IND_N);
						} else if (carRunConstant.SMS_MAINTAIN_UPATE
								.equals(from_activity)) {
							// Passing null keeps the row's selection indicator as it was.
							smsDbHelper.updateSmsContent(recId, sms_edit_title
									.toString(), sms_edit_msg.toString(), null);
						}
					} finally {
						// Closes the helper even if the insert or update throws.
						smsDbHelper.close();
					}
					// Returns by starting carRunMain anew so the list is rebuilt from the updated
					// table.
					Intent smsIntent = new Intent(smsMaintain.this,
							carRunMain.class);
					smsMaintain.this.startActivity(smsIntent);
				}
			}
		};
		button_save.setOnClickListener(onClickListener_save);

		onClickListener_cancel = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent smsIntent = new Intent(smsMaintain.this,
						carRunMain.class);
				smsMaintain.this.startActivity(smsIntent);
			}
		};
		button_cancel.setOnClickListener(onClickListener_cancel);
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
