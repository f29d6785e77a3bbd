/*
 * Common entry point that, on initialization, only writes two info lines through a logger named
 * after MOD_ID; the client initializer reuses this logger and MOD_VERSION for its own start-up
 * line.
 */
package com.jalnero;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeftToolSwitch implements ModInitializer {
    public static final String MOD_ID = "deft-tool-switch";
    public static final String MOD_VERSION = "1.0.0";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Deft Tool Switch v{} initialized for Minecraft 1.21.4", MOD_VERSION);
        LOGGER.info("Smart auto tool switching enabled - Press G to toggle, H to configure");
    }
}
