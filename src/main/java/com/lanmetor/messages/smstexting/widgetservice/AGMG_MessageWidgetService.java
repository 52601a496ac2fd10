package com.lanmetor.messages.smstexting.widgetservice;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * Placeholder (helpers C and G; helper H owns this class): the widget refreshes the conversation
 * loader and the schedule receiver call.
 */
public class AGMG_MessageWidgetService extends AppWidgetProvider {
    public static void refresh(Context context) {
    }

    public static void requestWidgetUpdate(Context context) {
    }
}
