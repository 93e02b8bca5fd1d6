/*
 * Lists saved SMS records from carRunSmsDbHelper. It opens smsMaintain in insert mode from the add
 * image, or in update mode with the record id when a row is tapped. The database helper is opened
 * in onCreate and closed in onDestroy, and the activity manages the query cursor.
 */
package com.pelreVio.tab;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelreVio.R;
import com.pelreVio.common.carRunConstant;
import com.pelreVio.common.carRunSmsCursorAdapter;
import com.pelreVio.common.carRunSmsDbHelper;
import com.pelreVio.smsMaintain;

public class tabSmslist extends ListActivity {

	private static String TAG = "tabSmslist";
	carRunSmsDbHelper smsDbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_smslist);

		// add button
		ImageView insertButton = (ImageView) findViewById(R.id.smslist_add_button);
		// The listener is attached only when the layout actually contains the add image, so a
		// missing view is skipped instead of causing a null dereference.
		if (insertButton != null) {

			insertButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					Intent smsIntent = new Intent(tabSmslist.this, smsMaintain.class);
					smsIntent.putExtra(carRunConstant.SMS_MAINTAIN_ACTIVITY, carRunConstant.SMS_MAINTAIN_INSERT);
					startActivity(smsIntent);
				}
			});
		}
		
		smsDbHelper = new carRunSmsDbHelper(this);
		smsDbHelper.open();

		getSharedPreferences(carRunConstant.carrun_config, MODE_PRIVATE);
		
		Cursor smsCur = smsDbHelper.getall();
		// startManagingCursor ties the cursor's deactivate, requery and close to this activity's
		// lifecycle.
		startManagingCursor(smsCur);
		smsCur.moveToFirst();
		carRunSmsCursorAdapter smsCursorAdapter = new carRunSmsCursorAdapter(this, R.layout.sms_list_info, smsCur,
				new String[] { carRunConstant.DB_COLUMN_SMS_ID, carRunConstant.DB_COLUMN_SMS_TITLE, carRunConstant.DB_COLUMN_SMS_CONTENT, carRunConstant.DB_COLUMN_SMS_CHK_IND },
				new int[] { R.id.deleteButton, R.id.SmsTitle, R.id.SmsContent });
		setListAdapter(smsCursorAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		super.onListItemClick(l, v, position, id);
		// id is the row id the list adapter reports for the clicked position, sent as the record
		// id to edit.
		Intent callIntent = new Intent(this, smsMaintain.class);
		callIntent.putExtra(carRunConstant.SMS_MAINTAIN_ACTIVITY, carRunConstant.SMS_MAINTAIN_UPATE);
		callIntent.putExtra(carRunConstant.SMS_MAINTAIN_RECID, id);
		startActivity(callIntent);
	}
	
	@Override
    protected void onDestroy() {
    
    		super.onDestroy();
    		// Closed after super.onDestroy, pairing with the open in onCreate.
    		smsDbHelper.close();
    }
	
}
