/*
 * A home-screen widget that switches automatic SMS replies on and off through the
 * AUTO_SMS_RESPONSE_IND flag in the carrun_config preferences. onUpdate draws the button from the
 * stored flag and wires it to send a custom broadcast back to this same provider. onReceive
 * handles that broadcast: it flips the flag between "N" and "Y", swaps the image, posts a status
 * notification that opens carRunMain, and pushes the new views to the widget. Delete broadcasts go
 * to onDeleted, and every other action goes to the base class.
 */
package com.pelreVio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RemoteViews;

import com.pelreVio.common.carRunConstant;

public class carRunAppWidget extends AppWidgetProvider {
	final private String TAG = "carRunAppWidget";
	

	View.OnClickListener listener01 = null;
	ImageButton button01 ;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// A missing flag reads as "N", so a fresh install shows the off image.
		String autoSmsInd = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE).getString(carRunConstant.AUTO_SMS_RESPONSE_IND, "N");
		
		RemoteViews remoteViews = new RemoteViews(context.getPackageName() ,R.layout.carrun_widget);
		// Only "N" and "Y" set an image. Any other stored value leaves the layout's own drawable
		// in place.
		if ("N".equals(autoSmsInd)) {
			remoteViews.setImageViewResource(R.id.img_widget_button, R.drawable.widget_button_off);
		}else if ("Y".equals(autoSmsInd)) {
			remoteViews.setImageViewResource(R.id.img_widget_button, R.drawable.widget_button_on);
		}
		
		// The intent names this class explicitly and carries the custom action, so a tap comes
		// back to onReceive below. With request code 0 and flags 0, every widget instance gets the
		// same PendingIntent.
		Intent buttonIntent = new Intent(context, carRunAppWidget.class);
		buttonIntent.setAction(carRunConstant.WIDGET_BUTTON_CLICK_RECEIVE);
		PendingIntent buttonPendingIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, 0);
		remoteViews.setOnClickPendingIntent(R.id.img_widget_button, buttonPendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		final String action = intent.getAction();
		// The delete case is handled here and returns without calling super. When the extra is
		// absent, the INVALID_APPWIDGET_ID default skips onDeleted.
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {

			final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
			return;
		}else if (action.equals(carRunConstant.WIDGET_BUTTON_CLICK_RECEIVE)) {
			
			// A fresh RemoteViews holds only what is set on it, so the click handler must be
			// attached again below or the pushed views would lose it.
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.carrun_widget);
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			SharedPreferences sp = context.getSharedPreferences(carRunConstant.carrun_config, Context.MODE_PRIVATE);
			String autoSmsInd = sp.getString(carRunConstant.AUTO_SMS_RESPONSE_IND, "N");
			
		    // Tapping either notification opens the main tab activity.
		    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context,carRunMain.class), 0);
			
			// The image and notification show the state being switched to: a stored "N" turns on,
			// and a stored "Y" turns off.
			if ("N".equals(autoSmsInd)) {
				
				Log.v(TAG,"========== carRunAppWidget onReceive N autoSmsInd : "+autoSmsInd);
				remoteViews.setImageViewResource(R.id.img_widget_button, R.drawable.widget_button_on);

				Notification noty =new Notification(R.drawable.notification_on,carRunConstant.NOTIFICATION_ON_MSG,System.currentTimeMillis());   //显示在通知栏里面的信息
				
				noty.setLatestEventInfo(context, carRunConstant.NOTIFICATION_ON_TITLE, carRunConstant.NOTIFICATION_ON_CONTENT, contentIntent);   //内容部分
				     
				// Both branches use notification id 1, so the on and off notices replace each
				// other instead of stacking.
				notificationManager.notify(1,noty);
				
				
				// commit writes synchronously, so the next call to responseSms.needResponse sees
				// the new value.
				sp.edit().putString(carRunConstant.AUTO_SMS_RESPONSE_IND, "Y").commit();
				
			}else if ("Y".equals(autoSmsInd)) {
				
				Log.v(TAG,"========== carRunAppWidget onReceive Y autoSmsInd : "+autoSmsInd);
				remoteViews.setImageViewResource(R.id.img_widget_button, R.drawable.widget_button_off);
				
				Notification noty =new Notification(R.drawable.notification_off,carRunConstant.NOTIFICATION_OFF_MSG,System.currentTimeMillis());   //显示在通知栏里面的信息
				
				noty.setLatestEventInfo(context, carRunConstant.NOTIFICATION_OFF_TITLE, carRunConstant.NOTIFICATION_OFF_CONTENT, contentIntent);   //内容部分
				     
				notificationManager.notify(1,noty);
				
				sp.edit().putString(carRunConstant.AUTO_SMS_RESPONSE_IND, "N").commit();
			}
			
			Intent buttonIntent = new Intent(context, carRunAppWidget.class);
			buttonIntent.setAction(carRunConstant.WIDGET_BUTTON_CLICK_RECEIVE);
			remoteViews.setOnClickPendingIntent(R.id.img_widget_button, PendingIntent.getBroadcast(context, 0, buttonIntent, 0));
			// Updating by ComponentName covers every instance of this provider, not only a given
			// list of ids.
			ComponentName thisWidget = new ComponentName(context, carRunAppWidget.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			manager.updateAppWidget(thisWidget, remoteViews);
		}
		 else {
			// Standard widget broadcasts, such as update, go to the base class, which dispatches
			// them to onUpdate.
			super.onReceive(context, intent);
		}

	}
}
