/*
 * Gives one Iterable over two kinds of source: kind 0 wraps this object in a ChildIterator, and
 * any other kind casts source to an ArrayList and returns that list's own iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SwitchIterable implements Iterable {

    public final Object source;
    public final int kind;
    
    public SwitchIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0 : {
                return new ChildIterator(this);
            }    
            default : {
                return ((ArrayList) source).iterator();
            }
        }
    }
}
