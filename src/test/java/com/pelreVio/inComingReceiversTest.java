/*
 * Drives the app's incoming SMS and incoming-call handling the way the platform would, by
 * broadcasting SMS_RECEIVED and PHONE_STATE intents. It then reads back what the shadow SmsManager
 * sent and the ringer mode. Each test starts with every carrun_config switch on, one contact
 * stored through contactsProvider, and a stub isms service. receive and call build the intents,
 * and broadcast clears the last sent message, sends the intent, drains the main looper and returns
 * the joined reply parts. A null result means nothing was sent.
 */
package com.pelreVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.pelreVio.common.carRunSmsDbHelper;

import contacts.contactsProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class inComingReceiversTest {

	/**
	 * The reply expected when the default stored message is chosen: its body followed by the
	 * auto-reply signature.
	 */
	private static final String REPLY = "我正在开车，稍后回复，不好意思.\n\n\n  <Auto-Re By OBusy>";

	private final Context context = RuntimeEnvironment.getApplication();

	/** GSM SMS-DELIVER PDU，正文用 UCS2 编码 */
	private static byte[] pdu(String from, String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00); // 没有短信中心地址
		out.write(0x04); // SMS-DELIVER
		// The address length counts digits, not bytes, so it is 11 for 13800138000.
		out.write(from.length());
		out.write(0x81);
		// Semi-octet digits need an even count, so an odd number gets an F filler: 13800138000
		// becomes 13800138000F.
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			// Each pair is written low digit first, so "13" becomes byte 0x31 and the final "0F"
			// becomes 0xF0.
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0x00); // PID
		out.write(0x08); // UCS2
		// A fixed seven-byte field sits ahead of the body length; no assertion depends on it.
		out.write(new byte[] { 0x62, 0x21, 0x11, 0x08, 0x00, 0x00, 0x00 }, 0, 7);
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		// For UCS2 the length is a byte count, two per character, and write(int) keeps only the
		// low eight bits, so a body must stay within 255 bytes.
		out.write(text.length);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	/** 手机收到一条短信：像 Android 一样广播 SMS_RECEIVED，返回回复的内容，没有回复则为 null */
	private String receive(String from, String body) {
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { pdu(from, body) });
		return broadcast(intent, from);
	}

	/** 来电的状态变了：像 Android 一样广播 PHONE_STATE，返回回复的内容，没有回复则为 null */
	private String call(int state, String from) {
		// The shadow TelephonyManager is given the same state and number that the broadcast extras
		// carry, so both sources agree.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, from);
		Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		// Only RINGING maps to the ringing extra; any other state is sent as IDLE.
		intent.putExtra(TelephonyManager.EXTRA_STATE, state == TelephonyManager.CALL_STATE_RINGING
				? TelephonyManager.EXTRA_STATE_RINGING : TelephonyManager.EXTRA_STATE_IDLE);
		intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, from);
		return broadcast(intent, from);
	}

	private String broadcast(Intent intent, String from) {
		// Clearing first keeps a message sent by an earlier broadcast from being read as this
		// broadcast's reply.
		shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
		context.sendBroadcast(intent);
		// Work the receivers queued on the main looper runs before the sent message is read.
		ShadowLooper.idleMainLooper();
		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		if (sent == null) {
			return null;
		}
		assertEquals(from, sent.getDestinationAddress());
		// Joining the parts lets a reply split into several messages compare as one string.
		return String.join("", sent.getParts());
	}

	private int ringerMode() {
		return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}

	private void set(String key, String value) {
		context.getSharedPreferences("carrun_config", 0).edit().putString(key, value).commit();
	}

	/**
	 * All five switches are set to Y, so each test turns off only what it checks.
	 */
	@Before
	public void autoReplyOnWithContact() {
		set("AUTO_SMS_RESPONSE_IND", "Y");
		set("SMS_RECEIVE_IND", "Y");
		set("CONTACTS_CHK_IND", "Y");
		set("CALL_RECEIVE_IND", "Y");
		set("AUTO_SLIENT_IND", "Y");
		ContentValues phone = new ContentValues();
		phone.put(Phone.NUMBER, "138-0013-8000");
		// Registers the contacts provider under the contacts authority so the insert below reaches
		// it.
		Robolectric.setupContentProvider(contactsProvider.class, ContactsContract.AUTHORITY);
		// 手机的短信服务：分割长短信时 SmsManager 要问它用哪张卡，Robolectric 没有它
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			@Override
			public IBinder asBinder() {
				// The default stub is given a Binder so it can be registered as a service.
				return new Binder();
			}
		});
		// Stored with dashes; the tests send from 13800138000, 8613800138000 and 3800138000 and
		// expect each of them to match this contact.
		context.getContentResolver().insert(Phone.CONTENT_URI, phone);
	}

	@Test
	public void repliesWithChosenReply() {
		assertEquals(REPLY, receive("13800138000", "你在哪?"));
		String longReply = "我正在高速公路上开车，手机不方便，到了服务区停好车以后再给你回电话，有急事请直接打电话给我家里人，谢谢理解。";
		carRunSmsDbHelper db = new carRunSmsDbHelper(context).open();
		// Record 1 is the preset chosen reply. Rewriting it with this long text is expected to
		// make the reply go out in two parts.
		db.updateSmsContent(1, "长回复", longReply, null);
		db.close();
		assertEquals(longReply + "\n\n\n  <Auto-Re By OBusy>", receive("13800138000", "你在哪?"));
		assertEquals(2, shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts().size());
	}

	@Test
	public void noReplyToAutoReplyOrWhenSwitchedOff() {
		// A message that already ends with the signature gets no reply, so two phones running the
		// app do not answer each other.
		assertNull(receive("13800138000", "在忙\n\n\n  <Auto-Re By OBusy>"));
		set("SMS_RECEIVE_IND", "N");
		// The test then checks each gate in turn (SMS receiving off, auto reply off, no reply
		// marked chosen) and turns each one back on before checking the next.
		assertNull(receive("13800138000", "你在哪?"));
		set("SMS_RECEIVE_IND", "Y");
		set("AUTO_SMS_RESPONSE_IND", "N");
		assertNull(receive("13800138000", "你在哪?"));
		set("AUTO_SMS_RESPONSE_IND", "Y");
		carRunSmsDbHelper db = new carRunSmsDbHelper(context).open();
		db.updateSmsCheckSatusAsN();
		db.close();
		assertNull(receive("13800138000", "你在哪?"));
	}

	@Test
	public void contactsCheckRepliesOnlyToContactsWhenOn() {
		// With the contacts check on, 10086 is not a stored contact and gets no reply.
		assertNull(receive("10086", "话费"));
		// A number with a leading 86 and one missing its first digit are both still expected to
		// match 138-0013-8000.
		assertEquals(REPLY, receive("8613800138000", "你好"));
		assertEquals(REPLY, receive("3800138000", "你好"));
		set("CONTACTS_CHK_IND", "N");
		// With the contacts check off, any sender gets the reply.
		assertEquals(REPLY, receive("10086", "话费"));
	}

	@Test
	public void ringingCallIsSilencedThenRepliedOnceIdle() {
		// Ringing sends nothing yet but silences the ringer; going idle then sends the reply and
		// restores the normal ringer mode.
		assertNull(call(TelephonyManager.CALL_STATE_RINGING, "13800138000"));
		assertEquals(AudioManager.RINGER_MODE_SILENT, ringerMode());
		assertEquals(REPLY, call(TelephonyManager.CALL_STATE_IDLE, "13800138000"));
		assertEquals(AudioManager.RINGER_MODE_NORMAL, ringerMode());
	}

	@Test
	public void callRulesVibrateContactsAndSwitches() {
		set("AUTO_SLIENT_VIBRATE_IND", "Y");
		// With the vibrate switch on, ringing sets vibrate instead of silent, and since 10086 is
		// not a contact the idle state sends nothing.
		call(TelephonyManager.CALL_STATE_RINGING, "10086");
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, ringerMode());
		assertNull(call(TelephonyManager.CALL_STATE_IDLE, "10086"));
		set("AUTO_SLIENT_IND", "N");
		// With auto silent off, the ringer stays normal even for a contact.
		call(TelephonyManager.CALL_STATE_RINGING, "13800138000");
		assertEquals(AudioManager.RINGER_MODE_NORMAL, ringerMode());
		set("CALL_RECEIVE_IND", "N");
		// With call receiving off, even a contact's call gets no reply.
		assertNull(call(TelephonyManager.CALL_STATE_IDLE, "13800138000"));
	}
}
