package com.lanmetor.messages.smstexting.activity;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ContactRepository;

/** Placeholder (helper C owns this class): the members the compose sheet and quick replies touch. */
public class AGMG_TextMessageActivity extends BaseActivity {
    public static AGMG_TextMessageActivity instance;
    public static Binding binding;
    public final ArrayList messages = new ArrayList();
    public ContactRepository adapter;

    public static final class Binding {
        public AGMG_CustomEditText messageInput;
    }
}
