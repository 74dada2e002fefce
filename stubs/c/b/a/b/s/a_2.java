package c.b.a.b.s;

/** Stand-in for the material components' shadow drawable (a type only). */
public class a_2 {
}
