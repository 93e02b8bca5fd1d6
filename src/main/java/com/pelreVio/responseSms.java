/*
 * Shared helpers for both receivers. The static checks read "Y"/"N" switches from the
 * carrun_config preferences, and checkSMSvalid looks for the auto-reply marker. sendResponseSMS
 * sends a reply and loads its text from carRunSmsDbHelper when none is passed in. The text is
 * split into parts and sent as a multipart message, with every part sharing the same sent and
 * delivered broadcasts.
 */
package com.pelreVio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;

import com.pelreVio.common.carRunConstant;
import com.pelreVio.common.carRunSmsDbHelper;

public class responseSms {
	
	private static final String TAG = "responseSms";
	
	/**
	 * The database helper is opened and closed within one sendResponseSMS call.
	 */
	carRunSmsDbHelper smsDbHelper ;
	

	public static boolean needResponse(Context context){
		Log.e(TAG, "================ needResponse needResponse");
		SharedPreferences sp = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE);
		// This default is "N", while the other switches default to "". Both cases return false.
		String autoRep_sp = sp.getString(carRunConstant.AUTO_SMS_RESPONSE_IND, "N");
		Log.v(TAG, carRunConstant.getLogMessage("autoRep_sp", autoRep_sp));
		return autoRep_sp.equals("Y");
	}
	
	public static boolean needResponseForSms(Context context){
		SharedPreferences sp = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE);
		String smsind_sp = sp.getString(carRunConstant.SMS_RE_IND, "");
		Log.v(TAG, carRunConstant.getLogMessage("smsind_sp", smsind_sp));
		return smsind_sp.equals("Y");
	}
	

	public static boolean needResponseForCall(Context context){
		SharedPreferences sp = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE);
		String callind_sp = sp.getString(carRunConstant.CALL_RE_IND, "");
		Log.v(TAG, carRunConstant.getLogMessage("callind_sp", callind_sp));
		return callind_sp.equals("Y");
		
	}
	

	/**
	 * Returns true when the text contains SMS_RECE_AUTO_FLAG, meaning it is itself an auto reply.
	 */
	public static boolean checkSMSvalid(String smsMsg) {
		
		return smsMsg.indexOf(carRunConstant.SMS_RECE_AUTO_FLAG) != -1;
	}
	/*
	 * Sending SMS part
	 */
	public void sendResponseSMS(Context ctx,String sendAddress, String sendMessage){
		// A null message selects the stored reply text. If no row exists, nothing is sent.
		if (sendMessage == null) {
			smsDbHelper = new carRunSmsDbHelper(ctx);
			smsDbHelper.open();
			
			Cursor cur = smsDbHelper.getSmsRecordsByInd();
			cur.moveToFirst();
			if (cur.getCount() != 0) {
				// Only the first row of the cursor is used.
				sendMessage = cur.getString(cur.getColumnIndexOrThrow(carRunConstant.DB_COLUMN_SMS_CONTENT));
				// The marker follows three newlines and two spaces, so checkSMSvalid on the
				// receiving phone will find it.
				sendMessage = sendMessage+ "\n\n\n  " + carRunConstant.SMS_RECE_AUTO_FLAG;
			}
			
			smsDbHelper.close();
			if (sendMessage == null) {
				return;
			}
		}

		// Request code 0 and a fixed action mean each call reuses the same PendingIntents. nCopies
		// then supplies one reference per part, so three parts get three references to the same
		// intent.
		PendingIntent sendIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(carRunConstant.SMS_SEND), 0);
		PendingIntent deliveredIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(carRunConstant.SMS_DELIVERED), 0);
		SmsManager smsManager = SmsManager.getDefault();
		ArrayList<String> parts = smsManager.divideMessage(sendMessage);
		ArrayList<PendingIntent> sendIntents = new ArrayList<PendingIntent>(Collections.nCopies(parts.size(), sendIntent));
		ArrayList<PendingIntent> deliveredIntents = new ArrayList<PendingIntent>(Collections.nCopies(parts.size(), deliveredIntent));
		smsManager.sendMultipartTextMessage(sendAddress.trim(), null,parts,sendIntents,deliveredIntents);
		
		Toast.makeText(ctx, "send SMS to "+sendAddress, Toast.LENGTH_SHORT).show();
	}
	
	/*
	 * Sending SMS part
	 * END
	 */

}
