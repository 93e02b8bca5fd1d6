/*
 * A phone-state receiver that works only while auto reply and call reply are both enabled. While
 * the phone rings, it silences the ringer or sets it to vibrate if auto-silent is on. When the
 * state returns to idle, it restores the normal ringer and sends the stored reply SMS to the
 * caller, subject to the contacts-check setting.
 */
package com.pelreVio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.pelreVio.common.carRunConstant;

public class inComingCallReceiver extends BroadcastReceiver {
	final private String TAG = "inComingCallReceiver";
	
	@Override
    public void onReceive(Context context, Intent intent) 
    {
		
		// Both switches must be "Y"; otherwise the broadcast is ignored entirely.
		if (responseSms.needResponse(context) && responseSms.needResponseForCall(context)) {
		
			contactDataHelper condatahelper = new contactDataHelper();
			
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			
			SharedPreferences sp = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE);
			
			// The "" defaults make missing keys count as off.
			String autoS_sp = sp.getString(carRunConstant.AUTO_SLIENT_IND, "");
			String autoV_sp = sp.getString(carRunConstant.AUTO_SLIENT_VIBRATE_IND, "");
			if (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING
					&& "Y".equals(autoS_sp)) {
				
				AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				if (audioManager != null) {
					// The silent mode is set first and then overwritten by vibrate when that
					// option is "Y". Vibrate therefore applies only when auto-silent is on as
					// well.
					audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
					
					if ("Y".equals(autoV_sp)) {
						audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
					}
					
					audioManager.getStreamVolume(AudioManager.STREAM_RING);
				}
				
			}else if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
				
				if ("Y".equals(autoS_sp)) {
					AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					if (audioManager != null) {
						audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
						audioManager.getStreamVolume(AudioManager.STREAM_RING);
					}
				}
				
				String incomingNumber = intent.getExtras().getString("incoming_number"); 
				
				if (incomingNumber != null && !"".equals(incomingNumber)) {
					
					// The contacts lookup runs before the setting is read, so its SQLException can
					// stop the receiver even when the contacts check is off.
					boolean existInContacts = condatahelper.checkContactData(context, incomingNumber);
					
					
					String contactsind_sp = sp.getString(carRunConstant.CONTACTS_CHK_IND, "");
					// "Y" replies only to known contacts, and "N" replies to anyone. Any other
					// value, including a missing key, sends nothing.
					if (("Y".equals(contactsind_sp) && existInContacts) || "N".equals(contactsind_sp)) {
						// A null message makes sendResponseSMS load the reply text from the
						// database.
						new responseSms().sendResponseSMS(context, incomingNumber, null);
					}
					

				}
				
			}
		}
		
	}
	
	
}
