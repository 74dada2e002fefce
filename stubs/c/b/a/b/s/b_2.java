// Stand-in for the material components' shadow view delegate.
package c.b.a.b.s;

public interface b_2 {
}
