package unnamed;

import android.content.Context;

/** Placeholder: a link preview row whose owner holds the context (ClickHandler2 kinds 16-19). */
public class PreviewHost {
    public static class Owner {
        public Context context;
    }

    public Owner owner;
}
