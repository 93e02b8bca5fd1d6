/*
 * Displays the about tab's layout, then calls a setup hook that takes the activity as its context;
 * that hook's body holds no statements.
 */
package com.pelreVio.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.pelreVio.R;

public class tabAbout extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_about);
		
		formatDataOfTabAbout(this);
	}

	/**
	 * 初始化界面
	 * 
	 * @param activity
	 */
	private void formatDataOfTabAbout(Context activity) {

	}	
}
