/*
 * Shows five on/off settings as checkboxes and keeps each one in the preferences file named by
 * carRunConstant.carrun_config as the string "Y" or "N". On create, each box is read from
 * preferences with its default and is checked only when the value is "Y". It is then given the
 * matching check image and wired to a listener. A toggle swaps the image, writes the new value at
 * once and mirrors it into the matching string field. onStop then writes all five fields back
 * again.
 */
package com.pelreVio.tab;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelreVio.R;
import com.pelreVio.common.carRunConstant;

public class tabSetting extends Activity {

    private static String TAG = "tabSetting";
    private CheckBox checkbox_sms;
    private CheckBox checkbox_call;
    private CheckBox checkbox_autoS;
    private CheckBox checkbox_autoSV;
    private CheckBox checkbox_contacts;
	/**
	 * Last known value of each setting, always "Y" or "N" once its box is toggled; onStop saves
	 * these fields, not the checkbox states.
	 */
	String smsind_sp = "";
	String callind_sp = "";
	String autoS_sp = "";
	String autoSV_sp = "";
	String contactsind_sp = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_setting);
		formatDataOfTabSetting(this);
	}

	private void formatDataOfTabSetting(Context context) {

		// sms_receive_ind
		checkbox_sms = (CheckBox) findViewById(R.id.sms_receive_ind);
		// call_receive_ind
		checkbox_call = (CheckBox) findViewById(R.id.call_receive_ind);
		// auto_silent_ind
		checkbox_autoS = (CheckBox) findViewById(R.id.auto_silent_ind);
		// auto_silent_vibrate_ind
		checkbox_autoSV = (CheckBox) findViewById(R.id.auto_silent_vibrate_ind);
		// contacts_chk_ind
		checkbox_contacts = (CheckBox) findViewById(R.id.contacts_chk_ind);

		// init data
		SharedPreferences sp = getSharedPreferences(carRunConstant.carrun_config, MODE_PRIVATE);
				// Missing keys fall back to defaults: SMS and contacts on ("Y"), call, auto silent
				// and auto silent vibrate off ("N"). A stored value other than "Y", such as "y",
				// leaves the box unchecked and stays in the field unchanged until that box is
				// toggled.
				smsind_sp = sp.getString(carRunConstant.SMS_RE_IND, "Y");
				callind_sp = sp.getString(carRunConstant.CALL_RE_IND, "N");
				autoS_sp = sp.getString(carRunConstant.AUTO_SLIENT_IND, "N");
				autoSV_sp = sp.getString(
						carRunConstant.AUTO_SLIENT_VIBRATE_IND, "N");
				contactsind_sp = sp.getString(carRunConstant.CONTACTS_CHK_IND, "Y");
		// sms
		checkbox_sms.setChecked(smsind_sp.equals("Y"));
		// Only the image is synced here; the listeners are attached at the end of this method, so
		// restoring saved state triggers no preference write.
		formatSelectCheckbox(checkbox_sms);
		// call
		checkbox_call.setChecked(callind_sp.equals("Y"));
		formatSelectCheckbox(checkbox_call);
		// auto silent
		checkbox_autoS.setChecked(autoS_sp.equals("Y"));
		formatSelectCheckbox(checkbox_autoS);
		// auto silent vibrate
		checkbox_autoSV.setChecked(autoSV_sp.equals("Y"));
		formatSelectCheckbox(checkbox_autoSV);
		// contacts
		checkbox_contacts.setChecked(contactsind_sp.equals("Y"));
		formatSelectCheckbox(checkbox_contacts);
		
		// event listener
		CompoundButton.OnCheckedChangeListener linstener_checkbox_sms = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				smsind_sp = formatSelectCheckboxAndSpInd(checkbox_sms, carRunConstant.SMS_RE_IND, smsind_sp);
			}
		};
		CompoundButton.OnCheckedChangeListener linstener_checkbox_call = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				callind_sp = formatSelectCheckboxAndSpInd(checkbox_call, carRunConstant.CALL_RE_IND, callind_sp);
			}
		};
		CompoundButton.OnCheckedChangeListener linstener_checkbox_autoS = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				autoS_sp = formatSelectCheckboxAndSpInd(checkbox_autoS, carRunConstant.AUTO_SLIENT_IND, autoS_sp);
			}
		};
		CompoundButton.OnCheckedChangeListener linstener_checkbox_autoSV = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				autoSV_sp = formatSelectCheckboxAndSpInd(checkbox_autoSV, carRunConstant.AUTO_SLIENT_VIBRATE_IND, autoSV_sp);
			}
		};
		CompoundButton.OnCheckedChangeListener linstener_checkbox_contacts = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				contactsind_sp = formatSelectCheckboxAndSpInd(checkbox_contacts, carRunConstant.CONTACTS_CHK_IND, contactsind_sp);
			}
		};
		// Listeners are set last on purpose. Attached before the setChecked calls, a restore that
		// changes state would fire a write, e.g. an unset SMS key would be stored as "Y" during
		// startup.
		checkbox_sms.setOnCheckedChangeListener(linstener_checkbox_sms);
		checkbox_call.setOnCheckedChangeListener(linstener_checkbox_call);
		checkbox_autoS.setOnCheckedChangeListener(linstener_checkbox_autoS);
		checkbox_autoSV.setOnCheckedChangeListener(linstener_checkbox_autoSV);
		checkbox_contacts.setOnCheckedChangeListener(linstener_checkbox_contacts);
	}

	/**
	 * formatSelectCheckbox
	 * 
	 * @param selectCheckbox
	 */
	private void formatSelectCheckbox(CheckBox selectCheckbox) {

		// Picks the checked or unchecked image from the box's current state; it is called only
		// during the initial setup, before listeners exist.
		if (selectCheckbox.isChecked()) {

			selectCheckbox.setButtonDrawable(R.drawable.selectimg_check);
		} else {

			selectCheckbox.setButtonDrawable(R.drawable.selectimg);
		}
	}

	/**
	 * formatSelectCheckbox and input sp
	 * @param selectCheckbox
	 * @param spColumn
	 * @param spInd
	 * @return
	 */
	private String formatSelectCheckboxAndSpInd(CheckBox selectCheckbox, String spColumn, String spInd) {

		// The incoming spInd is not read, so the result depends only on the box state. For
		// example, a checked box gives "Y", which is saved under spColumn and returned.
		if (selectCheckbox.isChecked()) {

			selectCheckbox.setButtonDrawable(R.drawable.selectimg_check);
			spInd = "Y";
			this.formatSpData(spColumn, spInd);
		} else {

			selectCheckbox.setButtonDrawable(R.drawable.selectimg);
			spInd = "N";
			this.formatSpData(spColumn, spInd);
		}
		
		return spInd;
	}
	
	/**
	 * input data to sp
	 * @param spColumn
	 * @param spInd
	 */
	private void formatSpData(String spColumn, String spInd) {
		
		// commit writes synchronously and returns whether it succeeded, and that result is not
		// checked here. Each toggle therefore persists immediately, whether or not onStop later
		// runs.
		SharedPreferences shareSet = getSharedPreferences(carRunConstant.carrun_config, MODE_PRIVATE);
		shareSet.edit().putString(spColumn, spInd).commit();
	}
	
	@Override
	public void onStop() {

		super.onStop();
		
		// Rewrites all five keys from the fields after super.onStop. This also stores defaults for
		// keys that were never set; on a first run, leaving the tab saves SMS "Y" and call "N".
		SharedPreferences shareSet = getSharedPreferences(carRunConstant.carrun_config, MODE_PRIVATE);
		shareSet.edit()
				// sms receive ind
				.putString(carRunConstant.SMS_RE_IND, smsind_sp)

				// call receive ind
				.putString(carRunConstant.CALL_RE_IND, callind_sp)

				// auto silent ind
				.putString(carRunConstant.AUTO_SLIENT_IND, autoS_sp)

				// auto silent vibrate ind
				.putString(carRunConstant.AUTO_SLIENT_VIBRATE_IND, autoSV_sp)

				// contacts chk ind
				.putString(carRunConstant.CONTACTS_CHK_IND, contactsind_sp).commit();
		
		// Verbose logs print each field and then the value re-read from preferences, with "" for a
		// missing key, so the two can be compared after the commit.
		Log.v("sssssssssss", "=================== smsind_sp : " + smsind_sp);
		Log.v("sssssssssss", "=================== callind_sp : " + callind_sp);
		Log.v("sssssssssss", "=================== autoS_sp : " + autoS_sp);
		Log.v("sssssssssss", "=================== autoSV_sp : " + autoSV_sp);
		Log.v("sssssssssss", "=================== contactsind_sp : " + contactsind_sp);
		Log.v("sssssssssss", "=================== carRunConstant.SMS_RE_IND : " + shareSet.getString(carRunConstant.SMS_RE_IND, ""));
		Log.v("sssssssssss", "=================== carRunConstant.CALL_RE_IND : " + shareSet.getString(carRunConstant.CALL_RE_IND, ""));
		Log.v("sssssssssss", "=================== carRunConstant.AUTO_SLIENT_IND : " + shareSet.getString(carRunConstant.AUTO_SLIENT_IND, ""));
		Log.v("sssssssssss", "=================== carRunConstant.AUTO_SLIENT_VIBRATE_IND : " + shareSet.getString(carRunConstant.AUTO_SLIENT_VIBRATE_IND, ""));
		Log.v("sssssssssss", "=================== carRunConstant.CONTACTS_CHK_IND : " + shareSet.getString(carRunConstant.CONTACTS_CHK_IND, ""));
	}
}
