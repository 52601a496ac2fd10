package unnamed;

import android.view.View;

/** One intro page: its view, the adapter that hosts it, and the place an ad would go. */
public class AdHolder {
    public final IntroPagerAdapter host;
    public final View itemView;
    public View adContainer;

    public AdHolder(IntroPagerAdapter host, View itemView) {
        this.host = host;
        this.itemView = itemView;
    }
}
