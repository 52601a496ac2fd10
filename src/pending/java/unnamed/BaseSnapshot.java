/*
 * Empty abstract subclass of MapsInitializer; it adds no members.
 */
package unnamed;

public abstract class BaseSnapshot
  extends MapsInitializer
{
}
