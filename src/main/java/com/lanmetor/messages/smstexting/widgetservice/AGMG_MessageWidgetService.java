package com.lanmetor.messages.smstexting.widgetservice;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/** Placeholder (helper H owns this class): the widget refresh the schedule receiver calls. */
public class AGMG_MessageWidgetService extends AppWidgetProvider {
    public static void refresh(Context context) {
    }

    // S2 switchboard: ClickHandler2 kind 11 asks for the same refresh under this name.
    public static void updateWidget(Context context) {
        refresh(context);
    }
}
