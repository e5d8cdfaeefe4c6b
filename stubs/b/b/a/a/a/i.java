package b.b.a.a.a;

/**
 * Stand-in for a purchase's details in the billing library.
 */
public class i {
}
