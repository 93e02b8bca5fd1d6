package com.pelreVio;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010001;
        public static final int refreshInterval = 0x7f010003;
        public static final int testing = 0x7f010000;
        public static final int textColor = 0x7f010002;
    }
    public static final class color {
        public static final int black = 0x7f050002;
        public static final int blue = 0x7f050006;
        public static final int blue01 = 0x7f050007;
        public static final int gainsboro = 0x7f050001;
        public static final int green = 0x7f05000a;
        public static final int lawngreen = 0x7f05000b;
        public static final int lightgreen = 0x7f050008;
        public static final int red = 0x7f050009;
        public static final int semi_black = 0x7f050005;
        public static final int semi_white = 0x7f050004;
        public static final int transparent = 0x7f050000;
        public static final int white = 0x7f050003;
    }
    public static final class drawable {
        public static final int about = 0x7f020000;
        public static final int addimg = 0x7f020001;
        public static final int addimg_bg = 0x7f020002;
        public static final int addimg_press = 0x7f020003;
        public static final int deledialogicon = 0x7f020004;
        public static final int deleteimg = 0x7f020005;
        public static final int deleteimg_bg = 0x7f020006;
        public static final int deleteimg_focuse = 0x7f020007;
        public static final int deleteimg_press = 0x7f020008;
        public static final int emptychkdialogicon = 0x7f020009;
        public static final int help = 0x7f02000a;
        public static final int icon = 0x7f02000b;
        public static final int logo_overlay = 0x7f02000c;
        public static final int lookup_bg = 0x7f02000d;
        public static final int notification_off = 0x7f02000e;
        public static final int notification_on = 0x7f02000f;
        public static final int selectdialogicon = 0x7f020010;
        public static final int selectimg = 0x7f020011;
        public static final int selectimg_check = 0x7f020012;
        public static final int setting = 0x7f020013;
        public static final int smslist = 0x7f020014;
        public static final int widget_button_off = 0x7f020015;
        public static final int widget_button_on = 0x7f020016;
    }
    public static final class id {
        public static final int LinearSmsLayout01 = 0x7f080009;
        public static final int RelativeLayout01 = 0x7f08000a;
        public static final int RelativeLayout02 = 0x7f080005;
        public static final int SmsContent = 0x7f08000c;
        public static final int SmsTitle = 0x7f08000b;
        public static final int addlayout01 = 0x7f080038;
        public static final int auto_silent_ind = 0x7f080023;
        public static final int auto_silent_vibrate_ind = 0x7f08002a;
        public static final int call_receive_ind = 0x7f08001c;
        public static final int carrun_widget = 0x7f080000;
        public static final int contacts_chk_ind = 0x7f080031;
        public static final int deleteButton = 0x7f080008;
        public static final int dialog_select = 0x7f080002;
        public static final int emptyText = 0x7f08003a;
        public static final int img_widget_button = 0x7f080001;
        public static final int selectButton = 0x7f080006;
        public static final int setDes01 = 0x7f08001a;
        public static final int setDes02 = 0x7f080021;
        public static final int setDes03 = 0x7f080036;
        public static final int setDes04 = 0x7f080028;
        public static final int setDes05 = 0x7f08002f;
        public static final int setTitle01 = 0x7f080019;
        public static final int setTitle02 = 0x7f080020;
        public static final int setTitle03 = 0x7f080035;
        public static final int setTitle04 = 0x7f080027;
        public static final int setTitle05 = 0x7f08002e;
        public static final int settingLinearLayout01 = 0x7f080017;
        public static final int settingLinearLayout02 = 0x7f08001e;
        public static final int settingLinearLayout03 = 0x7f080033;
        public static final int settingLinearLayout04 = 0x7f080025;
        public static final int settingLinearLayout05 = 0x7f08002c;
        public static final int settingRelativeLayout01 = 0x7f080015;
        public static final int settingRelativeLayout0101 = 0x7f080018;
        public static final int settingRelativeLayout02 = 0x7f08001b;
        public static final int settingRelativeLayout0201 = 0x7f08001f;
        public static final int settingRelativeLayout03 = 0x7f080030;
        public static final int settingRelativeLayout0301 = 0x7f080034;
        public static final int settingRelativeLayout04 = 0x7f080022;
        public static final int settingRelativeLayout0401 = 0x7f080026;
        public static final int settingRelativeLayout05 = 0x7f080029;
        public static final int settingRelativeLayout0501 = 0x7f08002d;
        public static final int sms_info_list = 0x7f080004;
        public static final int sms_maintain_cancel = 0x7f080011;
        public static final int sms_maintain_msg = 0x7f08000f;
        public static final int sms_maintain_msg_entry = 0x7f080010;
        public static final int sms_maintain_save = 0x7f080012;
        public static final int sms_maintain_title = 0x7f08000d;
        public static final int sms_maintain_title_entry = 0x7f08000e;
        public static final int sms_receive_ind = 0x7f080016;
        public static final int smslist_add_button = 0x7f080039;
        public static final int tab_about = 0x7f080013;
        public static final int tab_setting = 0x7f080014;
        public static final int tab_smslist = 0x7f080037;
        public static final int tabhost = 0x7f080003;
        public static final int viewLine01 = 0x7f080007;
        public static final int viewLine02 = 0x7f08001d;
        public static final int viewLine03 = 0x7f080024;
        public static final int viewLine04 = 0x7f08002b;
        public static final int viewLine05 = 0x7f080032;
    }
    public static final class layout {
        public static final int carrun_widget = 0x7f030000;
        public static final int dialog_select = 0x7f030001;
        public static final int main = 0x7f030002;
        public static final int sms_list_info = 0x7f030003;
        public static final int sms_maintain = 0x7f030004;
        public static final int tab_about = 0x7f030005;
        public static final int tab_help = 0x7f030006;
        public static final int tab_setting = 0x7f030007;
        public static final int tab_smslist = 0x7f030008;
    }
    public static final class string {
        public static final int about_app_name = 0x7f060018;
        public static final int about_email = 0x7f06001b;
        public static final int about_information = 0x7f06001c;
        public static final int about_rights = 0x7f06001a;
        public static final int about_us_title = 0x7f060017;
        public static final int about_version = 0x7f060019;
        public static final int about_web_site = 0x7f06001d;
        public static final int app_name = 0x7f060001;
        public static final int auto_silent_des = 0x7f060009;
        public static final int auto_silent_text = 0x7f060008;
        public static final int auto_silent_vibrate_des = 0x7f06000b;
        public static final int auto_silent_vibrate_text = 0x7f06000a;
        public static final int call_receive_des = 0x7f060005;
        public static final int call_receive_text = 0x7f060004;
        public static final int cancel = 0x7f06000f;
        public static final int contacts_chk_des = 0x7f060007;
        public static final int contacts_chk_text = 0x7f060006;
        public static final int deleDialogMsg = 0x7f060013;
        public static final int deleDialogTitle = 0x7f060012;
        public static final int hello = 0x7f060000;
        public static final int help_message1 = 0x7f06001f;
        public static final int help_message2 = 0x7f060020;
        public static final int help_title = 0x7f06001e;
        public static final int no_data = 0x7f06000c;
        public static final int note_widget = 0x7f060021;
        public static final int ok = 0x7f060011;
        public static final int save = 0x7f060010;
        public static final int selectDialogMsg01 = 0x7f060015;
        public static final int selectDialogMsg02 = 0x7f060016;
        public static final int selectDialogTitle = 0x7f060014;
        public static final int sms_maintain_msg_text = 0x7f06000d;
        public static final int sms_maintain_title_text = 0x7f06000e;
        public static final int sms_receive_des = 0x7f060003;
        public static final int sms_receive_text = 0x7f060002;
    }
    public static final class style {
        public static final int AddImgBackground = 0x7f070003;
        public static final int CheckboxText01 = 0x7f070004;
        public static final int DeleteImgBackground = 0x7f070002;
        public static final int SmsMaintainText02 = 0x7f070005;
        public static final int Theme = 0x7f070000;
        public static final int Theme_LookupTheme = 0x7f070001;
    }
    public static final class styleable {
        public static final int[] com_wooboo_adlib_android_WoobooAdView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        public static final int com_wooboo_adlib_android_WoobooAdView_backgroundColor = 1;
        public static final int com_wooboo_adlib_android_WoobooAdView_refreshInterval = 3;
        public static final int com_wooboo_adlib_android_WoobooAdView_testing = 0;
        public static final int com_wooboo_adlib_android_WoobooAdView_textColor = 2;
    }
    public static final class xml {
        public static final int widget_info = 0x7f040000;
    }
}
