package c.b.a.b.s;

/** Stand-in for the material components' shadow view delegate. */
public interface b_2 {
}
