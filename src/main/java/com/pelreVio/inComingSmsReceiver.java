/*
 * Handles incoming SMS while auto reply and SMS reply are both enabled. It decodes the PDUs and
 * reads the first message's body and sender. It then sends the stored reply unless that body
 * already contains the auto-reply marker. The contacts-check setting limits replies to known
 * contacts when it is "Y".
 */
package com.pelreVio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.gsm.SmsMessage;
import android.util.Log;

import com.pelreVio.common.carRunConstant;

public class inComingSmsReceiver extends BroadcastReceiver {
	final private String TAG = "inComingSmsReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v(TAG, "... inComingSmsReceiver.onReceive start ...");
		
		if (responseSms.needResponse(context) && responseSms.needResponseForSms(context)) {

			Bundle bundle = intent.getExtras();

			// The "pdus" extra holds one raw PDU per message part, and each is decoded in turn.
			Object[] pdus =(Object[])bundle.get("pdus");
			SmsMessage[] smsMessage = new SmsMessage[pdus.length];
			for(int i=0; i<smsMessage.length;i++){
				smsMessage[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
			}
		   // Only the first part's body and sender are used. A marker sitting in a later part of a
		   // long message is not seen.
		   String smsMsg = smsMessage[0].getMessageBody();
		   String smsMessageAddress = smsMessage[0].getOriginatingAddress();

			Log.v(TAG, carRunConstant.getLogMessage("smsMsg", smsMsg));
			Log.v(TAG, carRunConstant.getLogMessage("smsMessageAddress", smsMessageAddress));

			// The marker is what sendResponseSMS appends to replies loaded from the database.
			// Skipping marked messages stops two phones running this code from answering each
			// other in a loop.
			if (! responseSms.checkSMSvalid(smsMsg)) {

				contactDataHelper condatahelper = new contactDataHelper();
				
				boolean existInContacts = condatahelper.checkContactData(context, smsMessageAddress);
				
				SharedPreferences sp = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE);
				String contactsind_sp = sp.getString(carRunConstant.CONTACTS_CHK_IND, "");
				// The rule is the same as for calls: "Y" needs a contact match, "N" replies to
				// anyone, and any other value sends nothing.
				if (("Y".equals(contactsind_sp) && existInContacts) || "N".equals(contactsind_sp)) {
					new responseSms().sendResponseSMS(context, smsMessageAddress, null);
				}
				
			}
			
		}
	}
}
