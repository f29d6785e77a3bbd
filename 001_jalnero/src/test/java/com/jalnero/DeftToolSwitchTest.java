/*
 * Exercises the tool-switch mod through Game. Before each test, Game.reset builds a new world and
 * player, closes any screen and sets enabled, respectSneaking and considerDurability back to true.
 * Block tests fill slots with hotbar, then call attack, which places a block at POS and returns
 * the slot left selected. Key and screen tests go through Game.press and Game.widget(...).click.
 * The AutoToolConfig fields are static and reset leaves minSlot and maxSlot alone, so values set
 * by setSlotRange or the Slot Range button stay for later tests.
 */
package com.jalnero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import com.jalnero.config.AutoToolConfig;
import com.jalnero.gui.ConfigScreen;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1820;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3481;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class DeftToolSwitchTest {
    static final class_2248 STONE = new class_2248("stone", 1.5f, true, class_3481.field_33715);
    static final class_2248 OAK_LOG = new class_2248("oak_log", 2.0f, true, class_3481.field_33713);
    static final class_2248 GRASS_BLOCK = new class_2248("grass_block", 0.6f, true, class_3481.field_33716);
    static final class_2248 WOOL = new class_2248("white_wool", 0.8f, true);
    static final class_2248 COBWEB = new class_2248("cobweb", 4.0f, false);
    /**
     * Attacking this block must leave the selection where the previous attack put it, which is
     * slot 1 in noSwitchWhenDisabledSneakingOrNothingFits.
     */
    static final class_2248 BEDROCK = new class_2248("bedrock", -1.0f, true);
    /**
     * Every attack reuses this position, so each placed block replaces the last one.
     */
    static final class_2338 POS = new class_2338(3, 64, 0);

    @BeforeEach
    void reset() {
        Game.reset();
    }

    /**
     * Fills slots 0, 1, 2 and on in argument order with one of each item; slots beyond the
     * arguments keep what they held.
     */
    void hotbar(class_1792... items) {
        for (int slot = 0; slot < items.length; slot++) {
            Game.player.method_31548().method_5447(slot, new class_1799(items[slot], 1));
        }
    }

    /** Attacks the block through class_636.attackBlock, where the mixin is woven in, and returns the selected slot. */
    int attack(class_2248 block) {
        // The block must be in field_1687 before the attack, so the handler finds it at POS.
        Game.client.field_1687.method_8501(POS, block.method_9564());
        Game.client.field_1761.attackBlock(POS, class_2350.field_11036);
        // This is read after the attack, so a call that switches nothing returns the slot already
        // selected.
        return Game.player.method_31548().field_7545;
    }

    @Test
    void startRegistersKeysAndTickHandler() {
        assertEquals(List.of("Toggle Auto Tool (Deft Tool Switch)"), class_304.boundTo(GLFW.GLFW_KEY_G));
        assertEquals(List.of("Open Config Screen (Deft Tool Switch)"), class_304.boundTo(GLFW.GLFW_KEY_H));
        // One press plus the tick in Game.press flips enabled from the true that reset set to
        // false.
        Game.press(GLFW.GLFW_KEY_G);
        assertFalse(AutoToolConfig.enabled);
    }

    @Test
    void attackSelectsBestHotbarTool() {
        // Slots 0 to 5 hold class_1792, class_1743, class_1810, class_1829, class_1820 and
        // class_1821. Each expected value below is one of these indexes: STONE, tagged
        // field_33715, expects 2.
        hotbar(new class_1792(0), new class_1743(250), new class_1810(250), new class_1829(250), new class_1820(238), new class_1821(250));
        assertEquals(2, attack(STONE));
        assertEquals(1, attack(OAK_LOG));
        // WOOL and COBWEB carry no class_3481 tag here, yet both expect slot 4.
        assertEquals(4, attack(WOOL));
        assertEquals(4, attack(COBWEB));
        assertEquals(5, attack(GRASS_BLOCK));
    }

    @Test
    void durabilityAddsBonusAndDisqualifiesBelowThreshold() {
        // Two class_1810 stacks of 250 compete for STONE: the plain one in slot 1 and this one,
        // after method_7974(125), in slot 2. With considerDurability on, slot 1 is expected.
        class_1799 worn = new class_1799(new class_1810(250), 1);
        worn.method_7974(125);
        hotbar(new class_1792(0), new class_1810(250));
        Game.player.method_31548().method_5447(2, worn);
        assertEquals(1, attack(STONE));
        // At 240 of 250, with slot 1 emptied by field_8037, the selection is expected at 0 rather
        // than at this stack's slot 2.
        worn.method_7974(240);
        Game.player.method_31548().method_5447(1, class_1799.field_8037);
        assertEquals(0, attack(STONE));
        // With durability ignored, the same stack in slot 2 is picked again.
        AutoToolConfig.considerDurability = false;
        assertEquals(2, attack(STONE));
    }

    @Test
    void noSwitchWhenDisabledSneakingOrNothingFits() {
        hotbar(new class_1792(0), new class_1810(250));
        Game.player.method_31548().field_7545 = 0;
        // Disabled, and then sneaking with respectSneaking on, both keep the slot 0 set just
        // above.
        AutoToolConfig.enabled = false;
        assertEquals(0, attack(STONE));
        AutoToolConfig.enabled = true;
        Game.player.sneaking = true;
        assertEquals(0, attack(STONE));
        // The player is still sneaking, but sneaking is no longer respected, so the switch to slot
        // 1 goes ahead.
        AutoToolConfig.respectSneaking = false;
        assertEquals(1, attack(STONE));
        assertEquals(1, attack(BEDROCK));
        Game.player.method_31548().method_5447(0, new class_1799(new class_1743(250), 1));
        Game.player.method_31548().method_5447(1, new class_1799(new class_1829(250), 1));
        assertEquals(1, attack(STONE));
    }

    @Test
    void gTogglesAndShowsStatusOnActionBar() {
        // Each press adds one action-bar line, and disabled comes first because reset starts with
        // enabled true.
        Game.press(GLFW.GLFW_KEY_G);
        Game.press(GLFW.GLFW_KEY_G);
        assertTrue(AutoToolConfig.enabled);
        assertEquals(List.of("Deft Tool Switch disabled", "Deft Tool Switch enabled"), Game.player.actionBar);
    }

    @Test
    void hOpensSettingsOnlyWhenNoScreenIsOpen() {
        Game.press(GLFW.GLFW_KEY_H);
        assertTrue(Game.client.field_1755 instanceof ConfigScreen);
        Game.widget("Done").click(0);
        assertNull(Game.client.field_1755);
        class_437 other = new ConfigScreen(null);
        Game.client.method_1507(other);
        // With another screen already open, H changes nothing.
        Game.press(GLFW.GLFW_KEY_H);
        assertSame(other, Game.client.field_1755);
        Game.client.method_1507(null);
        // A tick with no key pressed must not reopen a screen.
        Game.client.tick();
        assertNull(Game.client.field_1755);
    }

    @Test
    void settingsScreenFlipsRelabelsAndReturns() {
        class_437 parent = new ConfigScreen(null);
        Game.client.method_1507(new ConfigScreen(parent));
        // Widget y values step by 25 from 60, and Done sits 50 below the fourth.
        assertEquals(List.of(60, 85, 110, 135, 185), Game.client.field_1755.children().stream().map(w -> w.y).collect(Collectors.toList()));
        Game.widget("Auto Tool").click(0);
        Game.widget("Respect Sneaking").click(0);
        Game.widget("Consider Durability").click(0);
        Game.widget("Slot Range").click(0);
        // One click each turns off the three flags that reset had set to true.
        assertFalse(AutoToolConfig.enabled || AutoToolConfig.respectSneaking || AutoToolConfig.considerDurability);
        class_332 context = new class_332();
        Game.client.field_1755.method_25394(context, 0, 0, 0);
        // Labels are drawn 6 below their widget's y (60 gives 66), followed by the title at 20 and
        // two notes at 210 and 225.
        assertEquals(List.of("66: Auto Tool: OFF", "91: Respect Sneaking: OFF", "116: Slot Range: 1-9 (Full Hotbar)",
                "141: Consider Durability: OFF", "191: Done", "20: Deft Tool Switch Configuration",
                "210: Tools must be in your hotbar (slots 1-9) to work!", "225: Press G to toggle, H to open this menu"), context.lines);
        // Escape and Done both return to the parent the screen was built with.
        Game.client.field_1755.pressEscape();
        assertSame(parent, Game.client.field_1755);
        Game.client.method_1507(new ConfigScreen(parent));
        Game.widget("Done").click(0);
        assertSame(parent, Game.client.field_1755);
    }

    @Test
    void configToggleAndSlotRange() {
        AutoToolConfig.toggleEnabled();
        assertFalse(AutoToolConfig.enabled);
        // A max below the min gives both the min, so (5, 2) becomes 5 and 5. Ends outside the
        // range are clamped into 0 to 8, so (-3, 12) becomes 0 and 8.
        AutoToolConfig.setSlotRange(5, 2);
        assertEquals(List.of(5, 5), List.of(AutoToolConfig.minSlot, AutoToolConfig.maxSlot));
        AutoToolConfig.setSlotRange(-3, 12);
        assertEquals(List.of(0, 8), List.of(AutoToolConfig.minSlot, AutoToolConfig.maxSlot));
    }
}
