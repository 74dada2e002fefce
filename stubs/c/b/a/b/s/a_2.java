// Stand-in for the material components' shadow drawable (a type only).
package c.b.a.b.s;

public class a_2 {
}
