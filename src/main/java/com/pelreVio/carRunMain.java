/*
 * The main screen: a TabActivity that hosts four tabs, each backed by its own activity (SMS list,
 * settings, about and help). Tab tags come from carRunConstant, and the shown labels are the
 * Chinese strings. onActivityResult reacts only to carRunConstant.REQUEST_CODE and writes the
 * outcome into the window title.
 */
package com.pelreVio;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.pelreVio.common.carRunConstant;
import com.pelreVio.tab.tabAbout;
import com.pelreVio.tab.tabHelp;
import com.pelreVio.tab.tabSetting;
import com.pelreVio.tab.tabSmslist;

public class carRunMain extends TabActivity implements TabHost.OnTabChangeListener{
	
	private static String TAG = carRunMain.class.getSimpleName();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TabHost carRunTabHost = this.getTabHost();
		
		// Tabs appear in the order they are added. The first one added, the SMS list, is the tab
		// shown at start.
		carRunTabHost.addTab(carRunTabHost
		        .newTabSpec(carRunConstant.TAB_SMSLIST)
		        .setIndicator("短信", getResources().getDrawable(R.drawable.smslist))
		        .setContent(new Intent(carRunMain.this, tabSmslist.class)));
		
		carRunTabHost.addTab(carRunTabHost
		        .newTabSpec(carRunConstant.TAB_SETTING)
		        .setIndicator("设置", getResources().getDrawable(R.drawable.setting))
		        .setContent(new Intent(carRunMain.this, tabSetting.class)));
		

		carRunTabHost.addTab(carRunTabHost
		        .newTabSpec(carRunConstant.TAB_ABOUT)
		        .setIndicator("关于", getResources().getDrawable(R.drawable.about))
		        .setContent(new Intent(carRunMain.this, tabAbout.class)));		
		
		carRunTabHost.addTab(carRunTabHost
		        .newTabSpec(carRunConstant.TAB_HELP)
		        .setIndicator("帮助", getResources().getDrawable(R.drawable.help))
		        .setContent(new Intent(carRunMain.this, tabHelp.class)));		

	}




	
	@Override
	public void onTabChanged(String tagString){
		
		
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}




	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		String temp = null;

		if (requestCode == carRunConstant.REQUEST_CODE) {
			// A cancelled result sets the title to "取消" and ignores any data.
			if (resultCode == Activity.RESULT_CANCELED) {

				temp = "取消";
				setTitle(temp);

			} else if (resultCode == Activity.RESULT_OK) {
				// 取得传回的 Bundle
				Bundle bundle = data.getExtras();
				// 取得传回的 message
				temp = bundle != null ? bundle.getString("store") : null;

				// A missing extras bundle or missing "store" key leaves temp null, and that null
				// is passed to setTitle as is.
				setTitle(temp);
			}
		}

	}

	
}
