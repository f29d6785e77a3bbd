/*
 * Holds the one client shared by every test and the player that reset replaces; the static block
 * launches once, on first use of Game, in a new temp directory, and turns any failure into
 * ExceptionInInitializerError.
 */
package com.jalnero;

import java.nio.file.Files;

import com.jalnero.config.AutoToolConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_746;

/** The host's part for the tests: the mod loaded once through its fabric.mod.json, a fresh world and player per test. */
final class Game {
    static final class_310 client = new class_310();
    static class_746 player;

    static {
        try {
            FabricLoader.getInstance().launch(Files.createTempDirectory("deft-game"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static void reset() {
        client.field_1687 = new class_1937();
        client.field_1724 = player = new class_746(client.field_1687);
        client.method_1507(null);
        AutoToolConfig.enabled = true;
        AutoToolConfig.respectSneaking = true;
        AutoToolConfig.considerDurability = true;
    }

    static void press(int key) {
        class_304.press(key);
        client.tick();
    }

    static class_339 widget(String label) {
        // Returns the first child whose label starts with the text; if none matches, it throws
        // NoSuchElementException.
        return client.field_1755.children().stream()
                .filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }
}
