/*
 * Holds shared string keys, SQLite column names, user-facing dialog, toast and notification texts,
 * tab tags and intent action names as compile-time constants, plus one string-building helper for
 * log lines. The adapter and maintenance screen compare cursor columns and intent extras against
 * these values, and the SMS table's default row is built from the title, message and
 * check-indicator constants here. Any change to a column constant must stay in step with the
 * column names in carRunSmsDbHelper's table schema.
 */
package com.pelreVio.common;

public class carRunConstant {

	public static final String DB_FIRST = "DB_FIRST";

    public static final String AUTO_SLIENT_IND = "AUTO_SLIENT_IND";

    public static final String AUTO_SLIENT_VIBRATE_IND = "AUTO_SLIENT_VIBRATE_IND";

    public static final String AUTO_SMS_RESPONSE_IND = "AUTO_SMS_RESPONSE_IND";

    /**
     * DB名称:carrun_smsconf
     * 存储:插入自动回复内容
     */
    public static final String DB_DEFINE_SMS_MSG01 = "我正在开车，稍后回复，不好意思.";
    
    public static final String DB_DEFINE_SMS_TITLE01 = "哦!好忙";
    
    /**
     * These must equal the column names in carRunSmsDbHelper's schema; the list adapter compares
     * its from-array entries against them to choose truncation lengths and to find the row id.
     */
    public static final String DB_COLUMN_SMS_ID = "_id";

    public static final String DB_COLUMN_SMS_TITLE = "sms_title";

    public static final String DB_COLUMN_SMS_CONTENT = "sms_content";

    public static final String DB_COLUMN_SMS_CHK_IND = "sms_chk_ind";

    /**
     * A row whose sms_chk_ind equals this "Y" is the one the adapter draws with the checked icon
     * and refuses to delete.
     */
    public static final String SMS_CHK_IND_Y = "Y";

    public static final String SMS_CHK_IND_N = "N";

    /**
     * 短信注册信息
     */
    public static final String SMS_RE_IND = "SMS_RECEIVE_IND";

    public static final String CALL_RE_IND = "CALL_RECEIVE_IND";

    /**
     * 自动回复外观
     */
    public static final String NOTIFICATION_ON_MSG = "开启 喔!好忙";

    public static final String NOTIFICATION_ON_CONTENT = "自动回复设置.";

    public static final String NOTIFICATION_ON_TITLE = "开启自动回复";

    public static final String NOTIFICATION_OFF_MSG = "关闭 喔!好忙";

    public static final String NOTIFICATION_OFF_CONTENT = "自动回复设置.";

    public static final String NOTIFICATION_OFF_TITLE = "自动回复关闭";

    public static final String SMS_MAINTAIN_ACTIVITY = "activity_from";

    /**
     * 短信维护exception
     */
    public static final String SMS_MAINTAIN_TITLE_EMPTY = "标题检查";

    public static final String SMS_MAINTAIN_TITLE_EMPTY_MSG = "短信标题不能为空.";

    public static final String SMS_MAINTAIN_MSG_EMPTY = "短信内容检查";

    public static final String SMS_MAINTAIN_MSG_EMPTY_MSG = "短信内容不能为空.";

    /**
     * SMS开车回复内容标志
     */
    public static final String SMS_RECE_AUTO_FLAG = "<Auto-Re By OBusy>";

    /**
     * SMS_DODODO is appended by formatDisString after a preview is cut short.
     */
    public static final String SMS_SEND_TOAST = "短信已经发送.";

    public static final String SMS_DELE_TOAST = "短信已经被删除.";

    public static final String SMS_DODODO = " ...";

    public static final String SMS_SELECT_TOAST_NULL = "请选择一条回复短信.";

    public static final String SMS_DELE_TOAST_WARN = "不能删除已选择的回复短信.";

    /**
     * 从短信维护界面返回初始化用标志
     */
    public static final String SMS_MAINTAIN_CHK_IND = "smsCheckInd";

    /**
     * 限制值
     */
    public static final String CHECK_IND_Y = "Y";

    /**
     * CHECK_IND_Y is the indicator written into the default reply row at table creation; it has
     * the same value as SMS_CHK_IND_Y, which is what the literal 'Y' queries in the DB helper
     * match.
     */
    public static final String CHECK_IND_N = "N";

    /**
     * DB名称定义 数据文件
     */
    public static final String carrun_config = "carrun_config";

    public static final String CONTACTS_CHK_IND = "CONTACTS_CHK_IND";

    /**
     * smsMaintain compares the SMS_MAINTAIN_ACTIVITY extra against these two values to pick
     * createSms or updateSmsContent; with any other value, saving writes nothing but still returns
     * to carRunMain.
     */
    public static final String SMS_MAINTAIN_INSERT = "insert";

    public static final String SMS_MAINTAIN_UPATE = "update";

    public static final String TAB_SMSLIST = "smslist";

    public static final String TAB_SETTING = "setting";

    public static final String TAB_HELP = "help";

    public static final String TAB_ABOUT = "about";

    public static final String SMS_MAINTAIN_RECID = "recId";

    public static final int REQUEST_CODE = 1;

    /**
     * widget指令常量
     */
    public static final String WIDGET_BUTTON_CLICK_RECEIVE = "WIDGET_BUTTON_CLICK_RECEIVE";
    
    public static final String SMS_DELIVERED = "SMS_DELIVERED_ACTION";
	   
    public static final String SMS_SEND = "SMS_SEND_ACTIOIN"; 
    
	/**
	 * 日志输出
	 */
	public static String getLogMessage(String displayValueName, String displayValue) {
		// Plain concatenation, so a null displayValue prints as "null"; for example ("recId", "5")
		// yields "... the value of recId is : 5 \n".
		String outbuffer = "... the value of " + displayValueName
				+ " is : " + displayValue + " \n";
		return outbuffer;
	}
}
