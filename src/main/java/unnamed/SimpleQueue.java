/*
 * Declares a minimal queue of Object with offer, poll and clear.
 */
package unnamed;

public interface SimpleQueue {
     Object poll() ;


    boolean offer(Object obj);

     void clear() ;

}
