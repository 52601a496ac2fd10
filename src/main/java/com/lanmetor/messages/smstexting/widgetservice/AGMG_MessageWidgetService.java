package com.lanmetor.messages.smstexting.widgetservice;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/** Placeholder (helper H owns the widget): ClickHandler2 kind 11 asks for a widget update. */
public class AGMG_MessageWidgetService extends AppWidgetProvider {
    public static void updateWidget(Context context) {
    }
}
