// Stand-in for Minecraft's KeyBinding: registered bindings by key code; each host press queues one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private final String translationKey;
    private final int keyCode;
    private final String category;
    private int timesPressed;

    /**
     * The input type is ignored and only the key code is kept, where the game builds the bound key
     * from type and code.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static class_304 register(class_304 binding) {
        REGISTERED.add(binding);
        return binding;
    }

    /** The names of the bindings on this key, as "binding name (category)". */
    public static List<String> boundTo(int keyCode) {
        List<String> names = new ArrayList<>();
        for (class_304 binding : REGISTERED) {
            if (binding.keyCode == keyCode) {
                names.add(class_2561.method_43471(binding.translationKey).getString()
                        + " (" + class_2561.method_43471(binding.category).getString() + ")");
            }
        }
        return names;
    }

    public static void press(int keyCode) {
        for (class_304 binding : REGISTERED) {
            if (binding.keyCode == keyCode) binding.timesPressed++;
        }
    }
}
