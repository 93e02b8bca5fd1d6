/*
 * Displays the help tab's layout, then calls a setup hook that takes the activity as its context;
 * that hook's body holds no statements.
 */
package com.pelreVio.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.pelreVio.R;

public class tabHelp extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_help);
		
		formatDataOfHelpAbout(this);
	}

	/**
	 * 初始化界面
	 * 
	 * @param activity
	 */
	private void formatDataOfHelpAbout(Context activity) {

	}
}
