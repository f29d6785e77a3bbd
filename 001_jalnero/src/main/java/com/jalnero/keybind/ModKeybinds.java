/*
 * Declares and registers the G and H key bindings as static finals, so registration happens once,
 * when the class is first initialized.
 */
package com.jalnero.keybind;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModKeybinds {
    
    public static final String CATEGORY = "key.category.deft-tool-switch";
    
    // Keybinds
    public static final class_304 TOGGLE_MOD = KeyBindingHelper.registerKeyBinding(
        new class_304(
            "key.deft-tool-switch.toggle",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            CATEGORY
        )
    );
    
    /**
     * Uses the same CATEGORY as TOGGLE_MOD, so both bindings are grouped under one category key.
     */
    public static final class_304 OPEN_CONFIG = KeyBindingHelper.registerKeyBinding(
        new class_304(
            "key.deft-tool-switch.config",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_H,
            CATEGORY
        )
    );
}
