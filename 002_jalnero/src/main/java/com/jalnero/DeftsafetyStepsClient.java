/*
 * Client entry point: it loads the config from the loader's config directory, registers the key
 * binding, and then adds an end-of-tick callback. That callback opens the config screen on each
 * key press and runs the safe-step check when a player and world are present.
 */
package com.jalnero;

import com.jalnero.gui.SafeStepConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class DeftsafetyStepsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        DeftsafetySteps.LOGGER.info("Initializing Deft Safe Step client...");

        // Loading comes before the tick callback is registered, so the first tick already sees the
        // saved values.
        SafeStepConfig.init(FabricLoader.getInstance().getConfigDir().toFile());
        SafeStepKeybinds.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop drains every press queued since the last tick, opening a screen for
            // each.
            while (SafeStepKeybinds.openConfigKey.method_1436()) {
                client.method_1507(new SafeStepConfigScreen(client.field_1755));
            }

            // Because ENABLED is checked here, a disabled mod never reaches checkSafeStep, so its
            // counter and flag keep their last values.
            if (client.field_1724 != null && client.field_1687 != null && SafeStepConfig.ENABLED) {
                ClientSafeStepManager.checkSafeStep(client.field_1724);
            }
        });

        DeftsafetySteps.LOGGER.info("Deft Safe Step client initialized!");
    }
}
