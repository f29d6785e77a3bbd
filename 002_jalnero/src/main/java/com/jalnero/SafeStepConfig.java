/*
 * Keeps the safe-step settings in mutable static fields and saves them as pretty-printed JSON
 * through Gson. init must run first to set the file; before that, load falls through to save,
 * which does nothing without a file. Loading copies a ConfigData snapshot into the statics and
 * then clamps them. Saving clamps the statics, copies them into ConfigData and writes the file. A
 * missing or unreadable file is replaced by the current values.
 */
package com.jalnero;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class SafeStepConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until init runs; load and save both depend on it.
     */
    private static File configFile;

    /**
     * These initial values match ConfigData's, so a first save writes the defaults.
     */
    public static boolean ENABLED = true;
    public static double PREDICTION_DISTANCE = 0.6;
    public static int DROP_HEIGHT_THRESHOLD = 2;
    public static int MAX_SCAN_DEPTH = 6;
    public static double NUDGE_BACK_DISTANCE = 0.1;
    public static int CHECK_INTERVAL = 3;
    public static boolean PLAY_WARNING_SOUNDS = true;
    public static boolean SHOW_WARNING_MESSAGES = true;
    public static float WARNING_SOUND_VOLUME = 0.3f;
    public static float WARNING_SOUND_PITCH = 2.0f;

    public static void init(File configDir) {
        configFile = new File(configDir, "deft-safe-step.json");
        load();
    }

    public static void load() {
        // A missing file is created by writing out the current in-memory values.
        if (configFile == null || !configFile.exists()) {
            save();
            return;
        }

        try (FileReader reader = new FileReader(configFile)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // Gson returns null for an empty file; in that case the statics are left as they are
            // and only clamped.
            if (data != null) {
                ENABLED = data.enabled;
                PREDICTION_DISTANCE = data.predictionDistance;
                DROP_HEIGHT_THRESHOLD = data.dropHeightThreshold;
                MAX_SCAN_DEPTH = data.maxScanDepth;
                NUDGE_BACK_DISTANCE = data.nudgeBackDistance;
                CHECK_INTERVAL = data.checkInterval;
                PLAY_WARNING_SOUNDS = data.playWarningSounds;
                SHOW_WARNING_MESSAGES = data.showWarningMessages;
                WARNING_SOUND_VOLUME = data.warningSoundVolume;
                WARNING_SOUND_PITCH = data.warningSoundPitch;
            }
            // Clamps hand-edited values, for example checkInterval 0 becomes 1 and maxScanDepth 25
            // becomes 20.
            validateConfig();
            DeftsafetySteps.LOGGER.info("Deft Safe Step configuration loaded");
        } catch (IOException | JsonParseException e) {
            DeftsafetySteps.LOGGER.error("Failed to load config: {}", e.getMessage());
            // A file that fails to read or parse is overwritten with the current in-memory
            // settings.
            save();
        }
    }

    public static void save() {
        if (configFile == null) return;

        // Validating before writing keeps out-of-range values out of both the file and the
        // statics.
        validateConfig();
        ConfigData data = new ConfigData();
        data.enabled = ENABLED;
        data.predictionDistance = PREDICTION_DISTANCE;
        data.dropHeightThreshold = DROP_HEIGHT_THRESHOLD;
        data.maxScanDepth = MAX_SCAN_DEPTH;
        data.nudgeBackDistance = NUDGE_BACK_DISTANCE;
        data.checkInterval = CHECK_INTERVAL;
        data.playWarningSounds = PLAY_WARNING_SOUNDS;
        data.showWarningMessages = SHOW_WARNING_MESSAGES;
        data.warningSoundVolume = WARNING_SOUND_VOLUME;
        data.warningSoundPitch = WARNING_SOUND_PITCH;

        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            DeftsafetySteps.LOGGER.error("Failed to save config: {}", e.getMessage());
        }
    }

    /**
     * Each numeric setting is clamped into a closed range, for example PREDICTION_DISTANCE 0.05
     * becomes 0.1; the boolean settings have no range.
     */
    public static void validateConfig() {
        PREDICTION_DISTANCE = Math.max(0.1, Math.min(2.0, PREDICTION_DISTANCE));
        DROP_HEIGHT_THRESHOLD = Math.max(1, Math.min(10, DROP_HEIGHT_THRESHOLD));
        MAX_SCAN_DEPTH = Math.max(2, Math.min(20, MAX_SCAN_DEPTH));
        NUDGE_BACK_DISTANCE = Math.max(0.0, Math.min(0.5, NUDGE_BACK_DISTANCE));
        CHECK_INTERVAL = Math.max(1, Math.min(20, CHECK_INTERVAL));
        WARNING_SOUND_VOLUME = Math.max(0.0f, Math.min(1.0f, WARNING_SOUND_VOLUME));
        WARNING_SOUND_PITCH = Math.max(0.5f, Math.min(2.0f, WARNING_SOUND_PITCH));
    }

    /**
     * Gson uses these field names as the JSON keys, so renaming a field changes the file format.
     */
    private static class ConfigData {
        boolean enabled = true;
        double predictionDistance = 0.6;
        int dropHeightThreshold = 2;
        int maxScanDepth = 6;
        double nudgeBackDistance = 0.1;
        int checkInterval = 3;
        boolean playWarningSounds = true;
        boolean showWarningMessages = true;
        float warningSoundVolume = 0.3f;
        float warningSoundPitch = 2.0f;
    }
}
