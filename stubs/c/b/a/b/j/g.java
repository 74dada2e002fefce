// Stand-in for the material components' motion spec: timings by name.
package c.b.a.b.j;

import java.util.HashMap;
import java.util.Map;

public class g {
    public final Map<String, h> timings = new HashMap<>();

    public h a(String name) {
        return timings.get(name);
    }
}
