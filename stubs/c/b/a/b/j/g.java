package c.b.a.b.j;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the material components' motion spec: timings by name. */
public class g {
    public final Map<String, h> timings = new HashMap<>();

    public h a(String name) {
        return timings.get(name);
    }
}
