/*
 * Receives the chosen date, copies year, month and day into the owner's schedule fields, then
 * opens a time picker whose listener gets the same owner and mode. The owner is an untyped Object,
 * so mode alone decides the cast. Mode 0 needs a MessageComposeFragment and any other mode an
 * AGMG_TextMessageActivity, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

import java.util.Calendar;

/**
 * The schedule's date: kind 0 keeps it on the compose sheet (MessageComposeFragment), any other kind
 * on AGMG_TextMessageActivity, then asks the time with TimeSetListener of the same target and kind.
 */
public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int mode;

    public DatePickedListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Context context;
        if (mode == 0) {
            MessageComposeFragment fragment = (MessageComposeFragment) owner;
            fragment.scheduledYear = year;
            // DatePicker reports the month zero-based, as Calendar does, so January is stored as
            // 0.
            fragment.scheduledMonth = month;
            fragment.scheduledDay = day;
            context = fragment.requireActivity();
        } else {
            AGMG_TextMessageActivity activity = (AGMG_TextMessageActivity) owner;
            activity.scheduledYear = year;
            activity.scheduledMonth = month;
            activity.scheduledDay = day;
            context = activity;
        }
        // The time picker opens at the current hour and minute, and uses a 24-hour clock only when
        // the device setting asks for it.
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, new TimeSetListener(owner, mode), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context)).show();
    }
}
