package c.b.a.b.p;

/** Stand-in for a material components type that c.b.a.b.p.e names only. */
public class b_2 {
}
