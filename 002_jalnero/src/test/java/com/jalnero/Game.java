package com.jalnero;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_746;

/** The host's part for the tests: the mod loaded once through its fabric.mod.json, a fresh world and player per test. */
final class Game {
    static final class_310 client = new class_310();
    static final Path configFile;
    static final boolean createdAtStart;
    static class_746 player;

    static {
        try {
            FabricLoader.getInstance().launch(Files.createTempDirectory("deft-game"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        configFile = FabricLoader.getInstance().getConfigDir().resolve("deft-safe-step.json");
        createdAtStart = Files.exists(configFile);
    }

    /** Stone floor at y 63 for x below edgeX, open air from there; the player stands at (0.5, 64, 0.5) facing +x. */
    static void reset(int edgeX) {
        SafeStepConfig.ENABLED = SafeStepConfig.PLAY_WARNING_SOUNDS = SafeStepConfig.SHOW_WARNING_MESSAGES = true;
        SafeStepConfig.DROP_HEIGHT_THRESHOLD = 2;
        SafeStepConfig.MAX_SCAN_DEPTH = 6;
        SafeStepConfig.PREDICTION_DISTANCE = 0.6;
        client.field_1687 = new class_1937();
        class_2248 stone = new class_2248("stone", 1.5f, true);
        for (int x = -4; x < edgeX; x++) {
            client.field_1687.method_8501(new class_2338(x, 63, 0), stone.method_9564());
        }
        client.field_1724 = player = new class_746(client.field_1687);
        player.method_5814(0.5, 64, 0.5);
        player.method_18800(0.2, -0.08, 0);
        player.yaw = -90;
        player.onGround = true;
        client.method_1507(null);
    }

    static void press(int key) {
        class_304.press(key);
        client.tick();
    }

    /** Ticks once per tick of the check interval, so exactly one check runs. */
    static void tickInterval() {
        for (int i = 0; i < SafeStepConfig.CHECK_INTERVAL; i++) {
            client.tick();
        }
    }

    static class_339 widget(String label) {
        return client.field_1755.children().stream()
                .filter(w -> w.getMessage().getString().replaceAll("§.", "").startsWith(label)).findFirst().orElseThrow();
    }
}
