/*
 * Fills one list row per cursor record: text columns are flattened to one line and cut to a width
 * budget, and the _id column feeds the row's select and delete buttons. bindView stores the row id
 * and title in adapter fields, and each listener copies them into its own fields when created,
 * because the next bind overwrites the adapter fields. Selecting asks for confirmation, clears
 * every "Y" indicator, marks this row "Y" and restarts carRunMain. Deleting first re-reads the "Y"
 * row from the database, refuses if it is this row, and otherwise confirms, deletes and restarts
 * carRunMain.
 */
package com.pelreVio.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelreVio.R;
import com.pelreVio.carRunMain;

import java.util.regex.Pattern;

/**
 * 短信LIST显示定制类
 * 
 * carRunSmsCursorAdapter
 */
public class carRunSmsCursorAdapter extends ResourceCursorAdapter {
	private static String TAG = "carRunSmsCursorAdapter";

	/**
	 * smsForm and smsTo are parallel arrays: column smsForm[i] fills the view with id smsTo[i].
	 * bindView also reads smsForm[3] as the check-indicator column, so the caller must put that
	 * column at index 3.
	 */
	private String[] smsForm;

	private int[] smsTo;

	private long recId;

	/**
	 * Starts at -1 so no row looks selected until a bound row with "Y" is seen; bindView only ever
	 * sets it, so it keeps the id of the last "Y" row bound.
	 */
	private long selectRecId = -1;

	String smsTitle;

	public carRunSmsCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c);
		smsForm = from;
		smsTo = to;
	}

	/**
	 * 画面循环显示
	 */
	@Override
    public void bindView(final View view, Context context, Cursor cursor) {

        final View[] views = new View[smsTo.length];

		for (int i = 0; i < views.length; i++) {
			views[i] = view.findViewById(smsTo[i]);
			if (views[i] instanceof TextView) {
				String value = cursor.getString(cursor
						.getColumnIndex(smsForm[i]));
				// Newlines become spaces so the preview stays on one line before width counting.
				value = Pattern.compile("\n").matcher(value).replaceAll(" ");
				if (carRunConstant.DB_COLUMN_SMS_TITLE.equals(smsForm[i])) {
					// 10byte以内为标题
					if (value != null) {
						// Titles get a 10-unit budget and contents 15; for example, a title of
						// eleven ASCII letters comes back as its first nine letters plus " ...".
						value = formatDisString(value, 10);
					}
					// Kept for the select listener created below, which copies it into its
					// confirmation message.
					smsTitle = value;
				} else if (carRunConstant.DB_COLUMN_SMS_CONTENT.equals(smsForm[i])) {
					if (value != null) {
						value = formatDisString(value, 15);
					}
				}
				setText((TextView) views[i], value);
			} else if (views[i] instanceof ImageView) {
				// The id column is only read when it is mapped to an ImageView, so the layout must
				// map _id to an image view for recId to be set.
				long valueId = cursor.getLong(cursor.getColumnIndex(smsForm[i]));
				if (carRunConstant.DB_COLUMN_SMS_ID.equals(smsForm[i])) {
					recId = valueId;
					// Reads the indicator through index 3 of the from array, not by name.
					String checkSelectInd = cursor.getString(cursor
							.getColumnIndex(smsForm[3]));
					if (carRunConstant.SMS_CHK_IND_Y.equals(checkSelectInd)) {
						selectRecId = valueId;
					}
				}
			}
		}

		final Context mContext = context;

		// 绑定图标-选中
        final ImageView imgbox = (ImageView) view
                .findViewById(R.id.selectButton);
		// Compares against the latest known selected id to pick the checked or plain icon.
		if (selectRecId == recId) {
			imgbox.setBackgroundResource(R.drawable.selectimg_check);
		} else {
			imgbox.setBackgroundResource(R.drawable.selectimg);
		}
        imgbox.setOnClickListener(new View.OnClickListener() {
            carRunSmsDbHelper smsDbHelper2;

			// Field initializers run when the listener is built, freezing this row's id and title;
			// reading recId or smsTitle at click time would give whichever row was bound last.
			long selectId = recId;

			String selectSmsTitle = smsTitle;

			@Override
            public void onClick(View v) {
				ImageView av = (ImageView) v.findViewById(R.id.selectButton);
				smsDbHelper2 = new carRunSmsDbHelper(mContext);
				smsDbHelper2.open();
				// selectRecId is read at click time, so it reflects the most recent bind or delete
				// check, not the value at bind time.
				if (selectRecId != selectId) {
					av.setBackgroundResource(R.drawable.selectimg_check);
					String message = "短信: - " + selectSmsTitle + " - " + "已被设置为默认回复短信.";
					new AlertDialog.Builder(mContext).setIcon(
							R.drawable.selectdialogicon).setTitle(
							R.string.selectDialogTitle).setMessage(message)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialoginterface,
												int i) {
											// Clearing every "Y" before setting this row keeps at
											// most one selected reply; the helper is closed before
											// carRunMain is restarted to redraw the list.
											smsDbHelper2.updateSmsCheckSatusAsN();
											smsDbHelper2.updateSmsCheckStatus(
													selectId, "Y");
											smsDbHelper2.close();
											Intent smsIntent = new Intent(
													mContext, carRunMain.class);
											mContext.startActivity(smsIntent);
										}
									}).show();
				} else {
					Toast.makeText(mContext,
							carRunConstant.SMS_SELECT_TOAST_NULL,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// 绑定图标-删除
		ImageView deleteButton = (ImageView) view
				.findViewById(R.id.deleteButton);
		if (deleteButton != null) {
			deleteButton.setOnClickListener(new View.OnClickListener() {
				carRunSmsDbHelper smsDbHelper3;

				long deleId = recId;

				@Override
				public void onClick(View v) {
					try {
						smsDbHelper3 = new carRunSmsDbHelper(mContext);
						smsDbHelper3.open();
						// The returned cursor is already on its first row, so a non-empty result
						// refreshes selectRecId from the current database state before the delete
						// check.
						Cursor cursor = smsDbHelper3.getSmsRecordsByInd();
						if (cursor.getCount() != 0) {
							selectRecId = cursor.getLong(cursor
									.getColumnIndex(carRunConstant.DB_COLUMN_SMS_ID));
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
					} finally {
						smsDbHelper3.close();
					}
					// The selected default reply cannot be deleted; the warning toast is shown and
					// no dialog opens.
					if (selectRecId == deleId) {
						Toast.makeText(mContext, carRunConstant.SMS_DELE_TOAST_WARN,
								Toast.LENGTH_SHORT).show();
						return;
					}
					new AlertDialog.Builder(mContext).setIcon(
							R.drawable.deledialogicon).setTitle(
							R.string.deleDialogTitle).setMessage(
							R.string.deleDialogMsg).setPositiveButton(
							R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialoginterface, int i) {
									try {
										smsDbHelper3 = new carRunSmsDbHelper(
												mContext);
										smsDbHelper3.open();
										// A fresh helper is opened because the one used for the
										// check was closed in the finally block above.
										smsDbHelper3.delete(deleId);
									} catch (SQLException ex) {
										ex.printStackTrace();
									} finally {
										smsDbHelper3.close();
									}
									Toast.makeText(mContext, carRunConstant.SMS_DELE_TOAST,
											Toast.LENGTH_SHORT).show();
									Intent smsIntent = new Intent(mContext,
											carRunMain.class);
									mContext.startActivity(smsIntent);
								}
							}).setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
				}
			});
		}

	}

	public void setText(TextView v, String text) {
		v.setText(text);
	}

	/**
	 * Counts each char in 0x4E00..0x9FBB as 2 units and any other char as 1; when the running
	 * count reaches maxCheckNum, it keeps chars before index i and appends " ...". Example with
	 * max 10: "ABCDEFGHIJ" reaches 10 at i=9 and becomes "ABCDEFGHI ..."; five such wide chars
	 * reach 10 at i=4, keeping four. A string that ends before reaching the budget, including an
	 * empty one, is returned unchanged.
	 */
	public String formatDisString(String valueStr, int maxCheckNum) {
		String returnStr = valueStr;
		int checkNum = 0;
		char[] charArray = valueStr.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] >= 0x4e00 && charArray[i] <= 0x9fbb) {
				checkNum += 2;
			} else {
				checkNum++;
			}
			if (checkNum >= maxCheckNum) {
				returnStr = valueStr.subSequence(0, i) + carRunConstant.SMS_DODODO;
				break;
			}
		}
		return returnStr;
	}

}
