/*
 * Polls the two key bindings at the end of every client tick: G flips AutoToolConfig.enabled and
 * reports the new state to the player, and H opens the settings screen.
 */
package com.jalnero.keybind;

import com.jalnero.config.AutoToolConfig;
import com.jalnero.gui.ConfigScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class KeybindHandler {
    
    public static void register() {
        // Each loop runs once per press queued since the last check, so two quick presses within
        // one tick toggle twice and land back on the starting state.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Handle toggle mod keybind
            while (ModKeybinds.TOGGLE_MOD.method_1436()) {
                AutoToolConfig.enabled = !AutoToolConfig.enabled;
                
                // Show status message
                if (client.field_1724 != null) {
                    String status = AutoToolConfig.enabled ? "enabled" : "disabled";
                    client.field_1724.method_7353(
                        class_2561.method_43469("message.deft-tool-switch.toggle", status),
                        true // Action bar message
                    );
                }
            }
            
            // Handle open config keybind
            while (ModKeybinds.OPEN_CONFIG.method_1436()) {
                // Opens only when no other screen is showing, and passes a null parent.
                if (client.field_1755 == null) {
                    client.method_1507(new ConfigScreen(null));
                }
            }
        });
    }
}
