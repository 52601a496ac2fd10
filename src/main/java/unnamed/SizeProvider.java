/*
 * Single-method interface for anything that reports an integer size.
 */
package unnamed;

public abstract interface SizeProvider
{
  public abstract int size();
}
