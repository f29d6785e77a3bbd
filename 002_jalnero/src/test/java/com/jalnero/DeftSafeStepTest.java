/*
 * Checks the drop guard and its settings file through Game. Game.reset(edgeX) turns enabled,
 * sounds and messages on, sets threshold 2, depth 6 and prediction 0.6, lays stone at y 63 from x
 * -4 to edgeX - 1, and puts the player at (0.5, 64, 0.5) on the ground, moving +x at 0.2.
 * Game.tickInterval runs CHECK_INTERVAL ticks, so one check happens. A stop shows as a zero x
 * velocity, and savedFile reads the settings back as JSON from Game.configFile.
 */
package com.jalnero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnero.gui.SafeStepConfigScreen;

import net.minecraft.class_1294;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class DeftSafeStepTest {
    static final String WARNING = "§eSafe Step: Dangerous drop detected!";

    static JsonObject savedFile() throws Exception {
        return JsonParser.parseString(Files.readString(Game.configFile)).getAsJsonObject();
    }

    /**
     * Only the x component counts; reset gives it 0.2, so zero means the guard stopped the player.
     */
    static boolean stopped() {
        return Game.player.method_18798().field_1352 == 0;
    }

    @Test
    void startCreatesSettingsFileAndBindsK() {
        // The launch ran in a new temp directory, so a file found right after it was made at
        // startup.
        assertTrue(Game.createdAtStart);
        assertEquals(List.of("Open Safe Step Config (Deft Safe Step)"), class_304.boundTo(GLFW.GLFW_KEY_K));
    }

    @Test
    void edgeGuardStopsNudgesAndWarnsOncePerApproach() {
        Game.reset(1);
        // One check away from the edge comes first, since a warning is given only once per
        // approach.
        Game.player.method_5814(-1.5, 64, 0.5);
        Game.tickInterval();
        Game.player.method_5814(0.5, 64, 0.5);
        // At x 0.5, adding the 0.6 prediction gives 1.1, which lies over x 1, past the last stone
        // at x 0.
        Game.player.method_18800(0.2, -0.08, 0);
        Game.player.field_6017 = 1.5f;
        Game.tickInterval();
        // The guard keeps the y velocity, zeroes x, steps x back 0.1 from 0.5 to 0.4 and clears
        // the fall distance.
        assertEquals(-0.08, Game.player.method_18798().field_1351);
        assertTrue(stopped());
        assertEquals(0.4, Game.player.method_23317(), 1e-9);
        assertEquals(0f, Game.player.field_6017);
        assertEquals(List.of("block.note_block.pling volume 0.3 pitch 2.0"), Game.player.sounds);
        assertEquals(List.of(WARNING), Game.player.actionBar);
        // A second check while still at the edge adds no sound or message.
        Game.tickInterval();
        assertEquals(1, Game.player.sounds.size());
        assertEquals(1, Game.player.actionBar.size());
        // Leaving and coming back counts as a new approach, so a second sound and message follow.
        Game.player.method_5814(-1.5, 64, 0.5);
        Game.tickInterval();
        Game.player.method_5814(0.5, 64, 0.5);
        Game.tickInterval();
        assertEquals(2, Game.player.sounds.size());
        assertEquals(2, Game.player.actionBar.size());
    }

    @Test
    void checksRunEveryCheckInterval() {
        Game.reset(1);
        // The loop ends on the tick whose check stopped the player, which fixes the phase for the
        // ticks below.
        for (int i = 0; i < SafeStepConfig.CHECK_INTERVAL && !stopped(); i++) {
            Game.client.tick();
        }
        assertTrue(stopped());
        // After a new push, two ticks pass unchecked and the third checks, so the test expects
        // CHECK_INTERVAL to be 3.
        Game.player.method_18800(0.2, 0, 0);
        Game.client.tick();
        Game.client.tick();
        assertFalse(stopped());
        Game.client.tick();
        assertTrue(stopped());
    }

    @Test
    void dropMustReachThresholdAndNoCollisionCountsAsOpen() {
        class_2248 grass = new class_2248("short_grass", 0, false);
        Game.reset(5);
        Game.tickInterval();
        // At x 1 the stone at y 63 gives way to grass over dirt at 62. That is a one-block drop,
        // below the threshold of 2, so the player is not stopped.
        Game.client.field_1687.method_8501(new class_2338(1, 63, 0), grass.method_9564());
        Game.client.field_1687.method_8501(new class_2338(1, 62, 0), new class_2248("dirt", 0.5f, true).method_9564());
        Game.tickInterval();
        assertFalse(stopped());
        // With grass at 62 as well, no solid block is met within depth 6, so the player is
        // stopped.
        Game.client.field_1687.method_8501(new class_2338(1, 62, 0), grass.method_9564());
        Game.tickInterval();
        assertTrue(stopped());
    }

    @Test
    void skippedWhenDisabledOrPlayerNotWalkingOnGround() {
        List<Consumer<class_746>> skips = List.of(p -> p.sneaking = true, p -> p.method_31549().field_7479 = true,
                p -> p.creative = true, p -> p.spectator = true, p -> p.gliding = true, p -> p.onGround = false,
                p -> p.effects.add(class_1294.field_5906), p -> SafeStepConfig.ENABLED = false);
        // Reset runs before each entry, restoring ENABLED and giving a fresh player, so each cause
        // is tried alone.
        for (Consumer<class_746> skip : skips) {
            Game.reset(1);
            skip.accept(Game.player);
            Game.tickInterval();
            assertFalse(stopped());
            assertTrue(Game.player.sounds.isEmpty() && Game.player.actionBar.isEmpty());
        }
    }

    @Test
    void kOpensSettingsOverCurrentScreen() {
        Game.reset(5);
        Game.press(GLFW.GLFW_KEY_K);
        class_437 first = Game.client.field_1755;
        assertTrue(first instanceof SafeStepConfigScreen);
        // K opens a second screen on top of the first; Done on each returns to the one below, then
        // to no screen.
        Game.press(GLFW.GLFW_KEY_K);
        Game.widget("Done").click(0);
        assertSame(first, Game.client.field_1755);
        Game.widget("Done").click(0);
        assertNull(Game.client.field_1755);
    }

    @Test
    void settingsScreenChangesAndSavesAtOnce() throws Exception {
        Game.reset(5);
        class_437 parent = new SafeStepConfigScreen(null);
        Game.client.method_1507(new SafeStepConfigScreen(parent));
        Game.widget("Sounds").click(0);
        Game.widget("Messages").click(0);
        // Slider clicks set values by position: 0.5 gives threshold 5 and prediction 1.05, and 1
        // gives depth 20.
        Game.widget("Drop Threshold").click(0.5);
        Game.widget("Prediction").click(0.5);
        Game.widget("Scan Depth").click(1);
        // Enabled is clicked last, because after this click its label reads Disabled and would no
        // longer match.
        Game.widget("Enabled").click(0);
        // No Done was pressed, so a file already holding these values shows each change was saved
        // as it was made.
        JsonObject saved = savedFile();
        assertFalse(saved.get("playWarningSounds").getAsBoolean() || saved.get("showWarningMessages").getAsBoolean() || SafeStepConfig.ENABLED);
        assertEquals(List.of(false, 5, 1.05, 20), List.of(saved.get("enabled").getAsBoolean(), saved.get("dropHeightThreshold").getAsInt(),
                saved.get("predictionDistance").getAsDouble(), saved.get("maxScanDepth").getAsInt()));
        class_332 context = new class_332();
        Game.client.field_1755.method_25394(context, 0, 0, 0);
        // Prediction 1.05 is shown to one decimal, as 1.1.
        assertEquals(List.of("46: §cDisabled", "71: Drop Threshold: 5 blocks", "96: Prediction: 1.1 blocks", "121: Scan Depth: 20 blocks",
                "146: Sounds: §7Off", "171: Messages: §7Off", "221: Done", "20: Deft Safe Step Configuration", "210: §cProtection Disabled"),
                context.lines);
        Game.client.field_1755.pressEscape();
        assertSame(parent, Game.client.field_1755);
    }

    @Test
    void settingsFileLoadsClampsAndRecovers() throws Exception {
        Game.reset(5);
        // With the file gone, load writes a fresh one with all 10 keys.
        Files.delete(Game.configFile);
        SafeStepConfig.load();
        assertEquals(10, savedFile().keySet().size());
        // A depth of 50 is read as 20, while 4 and false are taken as given.
        Files.writeString(Game.configFile, "{\"maxScanDepth\": 50, \"dropHeightThreshold\": 4, \"playWarningSounds\": false}");
        SafeStepConfig.load();
        assertEquals(List.of(20, 4, false), List.of(SafeStepConfig.MAX_SCAN_DEPTH, SafeStepConfig.DROP_HEIGHT_THRESHOLD, SafeStepConfig.PLAY_WARNING_SOUNDS));
        // An empty file changes nothing, and the threshold stays at the 4 from the last load.
        Files.writeString(Game.configFile, "");
        SafeStepConfig.load();
        assertEquals(4, SafeStepConfig.DROP_HEIGHT_THRESHOLD);
        // Text that is not JSON still leaves a valid file holding the current threshold of 4.
        Files.writeString(Game.configFile, "not json {");
        SafeStepConfig.load();
        assertEquals(4, savedFile().get("dropHeightThreshold").getAsInt());
    }
}
