// Stand-in for RemoteViewsWrapper (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

/**
 * The home-screen widget of a service module. Its provider is the service's receiver
 * "<service class>$<service>_BR". Views are named as in the designer ("lblDatum1") and found as
 * R.id "<service>_<name in lower case>". Set* calls are collected and sent together by UpdateWidget.
 */
public class RemoteViewsWrapper {
	// names the clicked view in the broadcast that a click sends to the provider
	private static final String EXTRA_VIEW = "anywheresoftware.b4a.objects.RemoteViewsWrapper.view";

	private int layoutId;
	private String eventName;
	private String moduleName;
	private ComponentName provider;
	// view id -> the latest value of each kind, replayed on every update
	private final java.util.LinkedHashMap<Integer, CharSequence> texts = new java.util.LinkedHashMap<Integer, CharSequence>();
	private final java.util.LinkedHashMap<Integer, Integer> textColors = new java.util.LinkedHashMap<Integer, Integer>();
	private final java.util.LinkedHashMap<Integer, Bitmap> images = new java.util.LinkedHashMap<Integer, Bitmap>();
	// view id -> view name, for every view with a "<name>_click" sub in the module
	private final java.util.LinkedHashMap<Integer, String> clickViews = new java.util.LinkedHashMap<Integer, String>();

	/**
	 * The widget of the service that owns ba, with the layout R.layout id layoutId. designerLayout
	 * names the designer layout that the layout resource was made from. eventName prefixes the
	 * "_requestupdate" and "_disabled" events.
	 */
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String designerLayout, String eventName) {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.layoutId = layoutId;
		rv.eventName = eventName.toLowerCase(BA.cul);
		rv.moduleName = ba.className.substring(ba.className.lastIndexOf('.') + 1);
		rv.provider = new ComponentName(BA.applicationContext.getPackageName(),
				ba.className + "$" + rv.moduleName + "_BR");
		for (String sub : ba.htSubs.keySet()) {
			if (!sub.endsWith("_click"))
				continue;
			String view = sub.substring(0, sub.length() - "_click".length());
			int id = rv.findId(view, false);
			if (id != 0)
				rv.clickViews.put(id, view);
		}
		return rv;
	}

	public void SetText(BA ba, String viewName, String text) {
		texts.put(findId(viewName, true), text);
	}

	public void SetTextColor(BA ba, String viewName, int color) {
		textColors.put(findId(viewName, true), color);
	}

	public void SetImage(BA ba, String viewName, Bitmap image) {
		images.put(findId(viewName, true), image);
	}

	/**
	 * Sends the layout with every value set so far to all widgets of this provider.
	 */
	public void UpdateWidget(BA ba) {
		Context context = BA.applicationContext;
		RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
		for (java.util.Map.Entry<Integer, CharSequence> e : texts.entrySet())
			views.setTextViewText(e.getKey(), e.getValue());
		for (java.util.Map.Entry<Integer, Integer> e : textColors.entrySet())
			views.setTextColor(e.getKey(), e.getValue());
		for (java.util.Map.Entry<Integer, Bitmap> e : images.entrySet())
			views.setImageViewBitmap(e.getKey(), e.getValue());
		for (java.util.Map.Entry<Integer, String> e : clickViews.entrySet()) {
			Intent click = new Intent();
			click.setComponent(provider);
			click.putExtra(EXTRA_VIEW, e.getValue());
			views.setOnClickPendingIntent(e.getKey(), PendingIntent.getBroadcast(context, e.getKey(), click,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(manager.getAppWidgetIds(provider), views);
	}

	/**
	 * Handles an intent that reached the service through its provider: a click raises
	 * "<view>_click", an update request "<event>_requestupdate", the removal of the last widget
	 * "<event>_disabled". Returns false for any other intent.
	 */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		if (intent.hasExtra(EXTRA_VIEW)) {
			ba.raiseEvent(this, intent.getStringExtra(EXTRA_VIEW) + "_click");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
			ba.raiseEvent(this, eventName + "_requestupdate");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
			ba.raiseEvent(this, eventName + "_disabled");
			return true;
		}
		return false;
	}

	private int findId(String viewName, boolean required) {
		Context context = BA.applicationContext;
		int id = context.getResources().getIdentifier(moduleName + "_" + viewName.toLowerCase(BA.cul), "id",
				context.getPackageName());
		if (id == 0 && required)
			throw new RuntimeException("View not found in the widget layout: " + viewName);
		return id;
	}
}
