/*
 * Holds the mod's settings as mutable static fields with defaults; ConfigScreen, KeybindHandler
 * and ToolSelector read and flip them directly, with no getters or change notifications.
 */
package com.jalnero.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AutoToolConfig {
    // Config options
    public static boolean enabled = true;
    public static boolean respectSneaking = true;
    public static boolean preferSilkTouch = true;
    public static boolean preferFortune = true;
    public static boolean considerDurability = true;
    /**
     * ToolSelector compares this with remaining over maximum durability and rejects any tool below
     * it.
     */
    public static float durabilityThreshold = 0.1f; // Don't use tools below 10% durability
    
    // Slot range (0-8 representing hotbar slots 1-9)
    public static int maxSlot = 8;
    public static int minSlot = 0;
    
    // Messages
    public static boolean showMessages = true;
    
    public static void toggleEnabled() {
        enabled = !enabled;
    }
    
    /**
     * Clamps both ends into 0..8 and keeps maxSlot at least minSlot, so setSlotRange(-3, 12) gives
     * 0..8 and setSlotRange(5, 2) gives 5..5.
     */
    public static void setSlotRange(int min, int max) {
        minSlot = Math.max(0, Math.min(min, 8));
        maxSlot = Math.max(minSlot, Math.min(max, 8));
    }
}
