package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

/** The recipient field's edit text, the last item of the chips list (ChipsAdapter's type-0 row). */
public class ChipEditText extends AppCompatEditText {
    public ChipEditText(Context context) {
        super(context);
    }
}
