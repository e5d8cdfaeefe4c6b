package b.b.a.a.a;

/**
 * Stand-in for a product's store listing in the billing library.
 */
public class h {

	/** The product's title. */
	public String o;
}
