/*
 * Robolectric tests for the home-screen widget. Placing a widget must draw the auto-reply state
 * stored in carrun_config. Each click on its button must flip that state, redraw the button, and
 * repost notification 1, which opens carRunMain. ShadowHomeScreen passes provider-wide updates on
 * to the widgets the shadow manager holds, so imageOf can read each widget's rendered button.
 */
package com.pelreVio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = carRunAppWidgetTest.ShadowHomeScreen.class)
public class carRunAppWidgetTest {

	/** 桌面按 provider 更新它的全部小部件，Robolectric 的 ShadowAppWidgetManager 缺这一项 */
	@Implements(AppWidgetManager.class)
	public static class ShadowHomeScreen extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// Looks up the ids the shadow manager holds for this provider and hands them to the
			// per-id overload, so an update addressed to the provider reaches the placed widgets.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The shadow creates the widgets and returns their current views, so both tests read widget
	 * state only through it.
	 */
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

	private final SharedPreferences config = context.getSharedPreferences("carrun_config", 0);

	private int imageOf(int widgetId) {
		ImageView button = (ImageView) widgets.getViewFor(widgetId).findViewById(R.id.img_widget_button);
		// The resource id the drawable was created from is what tells widget_button_on from
		// widget_button_off.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void placingShowsTheStoredState() {
		// AUTO_SMS_RESPONSE_IND is not stored yet here, so a new widget is expected to show the
		// off image.
		assertEquals(R.drawable.widget_button_off, imageOf(widgets.createWidget(carRunAppWidget.class, R.layout.carrun_widget)));
		// commit() writes before returning, so the widget placed next already sees Y.
		config.edit().putString("AUTO_SMS_RESPONSE_IND", "Y").commit();
		assertEquals(R.drawable.widget_button_on, imageOf(widgets.createWidget(carRunAppWidget.class, R.layout.carrun_widget)));
	}

	@Test
	public void clickSwitchesAutoReplyOnThenOff() {
		widgets.setAlwaysRecreateViewsDuringUpdate(true); // 桌面按新的视图重建小部件，按钮仍要能按
		int widgetId = widgets.createWidget(carRunAppWidget.class, R.layout.carrun_widget);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String[] states = { "Y", "N" };
		int[] images = { R.drawable.widget_button_on, R.drawable.widget_button_off };
		String[] titles = { "开启自动回复", "自动回复关闭" };
		int[] icons = { R.drawable.notification_on, R.drawable.notification_off };
		// Two clicks in a row starting from no stored value: the first expects Y with the on
		// image, title and icon, and the second expects N with the off set. Index i pairs the four
		// expected arrays.
		for (int i = 0; i < states.length; i++) {
			// Looked up again on every pass because views are recreated on each update, which
			// replaces the button from the previous pass.
			View button = widgets.getViewFor(widgetId).findViewById(R.id.img_widget_button);
			button.performClick();
			// Runs the work the click posted to the main looper before anything is asserted.
			ShadowLooper.idleMainLooper();
			// The default "N" makes a missing key count as off.
			assertEquals(states[i], config.getString("AUTO_SMS_RESPONSE_IND", "N"));
			assertEquals(images[i], imageOf(widgetId));
			// Both states reuse notification id 1, so the second post replaces the first.
			Notification notification = shadowOf(notifications).getNotification(1);
			assertEquals(titles[i], shadowOf(notification).getContentTitle().toString());
			assertEquals(icons[i], notification.icon);
			// The notification's tap intent must open carRunMain.
			assertEquals(carRunMain.class.getName(), shadowOf(notification.contentIntent).getSavedIntent()
					.getComponent().getClassName());
		}
	}
}
