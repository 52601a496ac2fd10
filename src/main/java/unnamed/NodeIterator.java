/*
 * Walks a doubly linked chain of entries from next up to and including the bound last, stepping
 * through previous links when value is 0 and through next links otherwise. consume keeps the walk
 * valid when an entry is removed, moving whichever bound points at it.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends AbstractConsumer implements Iterator {
  public final int value;
  public LinkedEntry last;
  public LinkedEntry next;

  public NodeIterator(LinkedEntry next, LinkedEntry last, int value) {
    this.value = value;
    this.last = last;
    this.next = next;
  }

  @Override
  public final boolean hasNext() {
    return next != null;
  }

  @Override
  public final Object next() {
    LinkedEntry next = this.next;
    // The current entry is still returned; reaching the end bound, or having no bound, leaves
    // nothing after it.
    this.next = next == last || last == null ? null : advance(next);
    return next;
  }

  @Override
  public final void consume(LinkedEntry entry) {
    // When the removed entry is the only one left, both bounds are cleared and the walk ends.
    if (last == entry && entry == next) {
      next = null;
      last = null;
    }

    if (last == entry) {
      // The end bound moves against the iteration direction.
      switch (value) {
        case 0:
          last = last.next;
          break;
        default:
          last = last.previous;
          break;
      }
    }

    if (next == entry) {
      next = next == last || last == null ? null : advance(next);
    }
  }

  public final LinkedEntry advance(LinkedEntry entry) {
    switch (value) {
      case 0:
        return entry.previous;
      default:
        return entry.next;
    }
  }
}
