// Stand-in for Minecraft's World: block states by position, air where nothing was placed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2248.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return states.put(pos, state) != state;
    }
}
