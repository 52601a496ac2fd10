/*
 * ViewModel holding one insertion-ordered map, so its entries live as long as the ViewModel does.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder
  extends androidx.lifecycle.ViewModel
{
  public final LinkedHashMap entries = new LinkedHashMap();
}
