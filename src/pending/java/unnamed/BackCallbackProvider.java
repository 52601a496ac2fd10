/*
 * Overrides the base provider's factory so each call wraps the target in a new BackCallback tied
 * to this provider, returned as a platform OnBackInvokedCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackProvider
  extends BackCallbackProviderBase
{
  @Override
  public final OnBackInvokedCallback createBackCallback(BackCallbackTarget target)
  {
    return new BackCallback(this, target);
  }
}
