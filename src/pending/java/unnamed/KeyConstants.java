package unnamed;

public abstract class KeyConstants {
	public static final Network2 keys;
	
	static {
		// This is built once, when the class loads, from these five names in this order.
		keys = Network2.fromNames("nm", "c", "o", "tr", "hd");
	}
}
