package com.lanmetor.messages.smstexting.widgetservice;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/** Placeholder (wave 2, conversation helper): the widget helper brings in the real provider. */
public class AGMG_MessageWidgetService extends AppWidgetProvider {
    public static void requestWidgetUpdate(Context context) {
    }
}
