package unnamed;

/**
 * AbstractConsumer defines a contract for classes that consume data.
 * The consume method must be implemented in derived classes to accept and process the consumed data.
 */
public abstract class AbstractConsumer {

  /**
   * Abstract method for consuming data.
   * This method is intended to be implemented in derived classes, allowing them to consume and process the data according to their specific logic.
   *
   * @param entry The entry to be consumed.
   */
   public abstract void consume(LinkedEntry entry);
}
