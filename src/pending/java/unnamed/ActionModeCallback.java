package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for a SupportActionMode, covering create, prepare, item clicks and destroy.
 */
public abstract interface ActionModeCallback
{
  public abstract boolean onActionItemClicked(SupportActionMode paramActionMode, MenuItem paramMenuItem);
  
  public abstract boolean onCreateActionMode(SupportActionMode paramActionMode, ActionMenu paramMenu);
  
  public abstract void onDestroyActionMode(SupportActionMode paramActionMode);
  
  public abstract boolean onPrepareActionMode(SupportActionMode paramActionMode, ActionMenu paramMenu);
}
