/*
 * Declares the four androidx action-mode callbacks: create, prepare, item click and destroy. The
 * boolean results tell the framework whether to go on with the mode or whether a click was
 * handled.
 */
package unnamed;

import android.view.MenuItem;

public abstract interface ActionModeCallback
{
  public abstract boolean onActionItemClicked(androidx.appcompat.view.ActionMode paramActionMode, MenuItem paramMenuItem);
  
  public abstract boolean onCreateActionMode(androidx.appcompat.view.ActionMode paramActionMode, android.view.Menu paramMenu);
  
  public abstract void onDestroyActionMode(androidx.appcompat.view.ActionMode paramActionMode);
  
  public abstract boolean onPrepareActionMode(androidx.appcompat.view.ActionMode paramActionMode, android.view.Menu paramMenu);
}
