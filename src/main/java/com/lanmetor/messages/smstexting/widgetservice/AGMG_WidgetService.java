/*
 * Supplies the widget list's RemoteViewsFactory, built fresh for each request and given the
 * application context plus today's and yesterday's dates as day/month/year strings.
 */
package com.lanmetor.messages.smstexting.widgetservice;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.MessageWidgetFactory;

public class AGMG_WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = getApplicationContext();
        MessageWidgetFactory factory = new MessageWidgetFactory();
        // The application context outlives this service, so the factory does not hold a reference
        // to a service instance that may be destroyed.
        factory.context = applicationContext;
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date resultDate = new Date(System.currentTimeMillis());
        factory.todayDate = format.format(resultDate);
        Calendar calendar = Calendar.getInstance();
        // Calendar arithmetic rolls back across month and year boundaries, so on the first of a
        // month this yields the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        factory.yesterdayDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
        return factory;
    }

}
