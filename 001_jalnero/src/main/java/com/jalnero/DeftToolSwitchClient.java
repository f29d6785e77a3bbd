/*
 * Client entry point: it logs start-up, makes sure both key bindings in ModKeybinds exist, then
 * hooks the per-tick handler that reacts to them.
 */
package com.jalnero;

import com.jalnero.keybind.KeybindHandler;
import com.jalnero.keybind.ModKeybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DeftToolSwitchClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        DeftToolSwitch.LOGGER.info("Deft Tool Switch v{} client initialized", DeftToolSwitch.MOD_VERSION);
        
        // Register keybinds
        ModKeybinds.TOGGLE_MOD.getClass(); // Force class loading
        // Reading a static field of ModKeybinds runs that class's initializer, which creates and
        // registers both bindings, so this has to happen before KeybindHandler polls them.
        ModKeybinds.OPEN_CONFIG.getClass();
        
        // Register keybind handler
        KeybindHandler.register();
        
        DeftToolSwitch.LOGGER.info("Keybinds registered: [G] Toggle mod, [H] Open config screen");
    }
}
