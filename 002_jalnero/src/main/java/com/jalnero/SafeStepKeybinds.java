/*
 * Registers one key binding through Fabric's helper, defaulting to K, which the client tick
 * handler polls to open the config screen.
 */
package com.jalnero;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SafeStepKeybinds {
    /**
     * Null until register runs, so registration must happen before the first tick reads it.
     */
    public static class_304 openConfigKey;

    public static void register() {
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.deft-safe-step.open_config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "category.deft-safe-step"
        ));
    }
}
