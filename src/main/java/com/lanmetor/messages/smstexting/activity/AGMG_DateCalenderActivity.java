package com.lanmetor.messages.smstexting.activity;

import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;

import unnamed.BaseActivity;

/** Placeholder (helper H owns this class): the compose sheet starts it for a result; the members ClickHandler.kt kind 1 touches. */
public class AGMG_DateCalenderActivity extends BaseActivity {
    public Binding binding;
    public AGMG_EventHandlerModel selectedEvent;

    public static final class Binding {
        public View selectionActionView;
    }
}
