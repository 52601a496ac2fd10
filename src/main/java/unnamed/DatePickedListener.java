package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Placeholder (helper G owns this class): mode 0 keeps the picked date on the compose sheet for scheduleAlarm. */
public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int mode;

    public DatePickedListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        MessageComposeFragment fragment = (MessageComposeFragment) owner;
        fragment.leavingZoomLevel = year;
        fragment.savedEndOffset = month;
        fragment.transitStartOffset = day;
    }
}
