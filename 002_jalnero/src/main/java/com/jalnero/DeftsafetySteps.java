/*
 * Common-side entry point that only logs two startup lines and holds the mod id and the logger
 * used by the other classes.
 */
package com.jalnero;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeftsafetySteps implements ModInitializer {
    public static final String MOD_ID = "deft-safety-steps";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Deft Safe Step mod...");
        LOGGER.info("Deft Safe Step mod initialized successfully!");
    }
}
