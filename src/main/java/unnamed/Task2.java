/*
 * Declares one callback method, run, taking no arguments and returning nothing.
 */
package unnamed;

public interface Task2
{
    public void run();
}
