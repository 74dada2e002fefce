// Stand-in for a material components type that c.b.a.b.p.e names only.
package c.b.a.b.p;

public class b_2 {
}
