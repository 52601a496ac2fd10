package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (helper F writes this class): the members ClickHandler.kt kind 2 touches. */
public abstract class PermissionHost extends RecyclerView.Adapter {
    public ArrayList permissions;
    public Activity activity;
    public Object listener;
}
