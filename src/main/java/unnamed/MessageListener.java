package unnamed;

/** The inbox rows' adapter, as its row listeners see it. */
public interface MessageListener {
}
