/*
 * Builds a settings screen with on/off buttons for enabled, sounds and messages, three sliders for
 * drop threshold, prediction distance and scan depth, and a Done button. Every control writes
 * straight into SafeStepConfig's statics and saves the file on each change, so the next safe-step
 * check uses the new value. Slider positions run from 0 to 1 and are mapped linearly onto the
 * ranges that validateConfig enforces. Done and closing both return to the screen it was opened
 * from.
 */
package com.jalnero.gui;

import com.jalnero.SafeStepConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SafeStepConfigScreen extends class_437 {
    /**
     * The screen shown again on Done or close.
     */
    private final class_437 parent;
    private class_4185 enabledButton;
    private class_357 thresholdSlider;
    private class_357 predictionSlider;
    private class_357 scanDepthSlider;
    private class_4185 soundButton;
    private class_4185 messageButton;

    public SafeStepConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Deft Safe Step Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // All controls share one centred column, and each row sits 25 pixels below the previous
        // one.
        int centerX = this.field_22789 / 2;
        int startY = 40;
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 25;

        enabledButton = class_4185.method_46430(
                class_2561.method_43470(SafeStepConfig.ENABLED ? "§aEnabled" : "§cDisabled"),
                button -> {
                    SafeStepConfig.ENABLED = !SafeStepConfig.ENABLED;
                    // Saving on every toggle means no separate apply step is needed.
                    SafeStepConfig.save();
                    button.method_25355(class_2561.method_43470(SafeStepConfig.ENABLED ? "§aEnabled" : "§cDisabled"));
                })
                .method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight)
                .method_46431();
        this.method_37063(enabledButton);

        // Slider positions map 0..1 onto 1..10 blocks
        thresholdSlider = new class_357(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight,
                class_2561.method_43470("Drop Threshold: " + SafeStepConfig.DROP_HEIGHT_THRESHOLD + " blocks"),
                (SafeStepConfig.DROP_HEIGHT_THRESHOLD - 1) / 9.0) {
            @Override
            protected void method_25346() {
                // The cast truncates, so position 0.5 gives (int)4.5 + 1 = 5, and 10 is reached
                // only at the far right.
                int value = (int) (this.field_22753 * 9) + 1;
                this.method_25355(class_2561.method_43470("Drop Threshold: " + value + " blocks"));
            }

            @Override
            protected void method_25344() {
                // Uses the same formula as the label so the stored value matches what is shown;
                // save then clamps it to 1..10.
                SafeStepConfig.DROP_HEIGHT_THRESHOLD = (int) (this.field_22753 * 9) + 1;
                SafeStepConfig.save();
            }
        };
        this.method_37063(thresholdSlider);

        predictionSlider = new class_357(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight,
                class_2561.method_43470("Prediction: " + String.format("%.1f", SafeStepConfig.PREDICTION_DISTANCE) + " blocks"),
                (SafeStepConfig.PREDICTION_DISTANCE - 0.1) / 1.9) {
            @Override
            protected void method_25346() {
                // Maps 0..1 onto 0.1..2.0; position 0.5 gives about 1.05, and the label rounds it
                // to one decimal place.
                double value = this.field_22753 * 1.9 + 0.1;
                this.method_25355(class_2561.method_43470("Prediction: " + String.format("%.1f", value) + " blocks"));
            }

            @Override
            protected void method_25344() {
                // The stored value is not rounded; only the label is.
                SafeStepConfig.PREDICTION_DISTANCE = this.field_22753 * 1.9 + 0.1;
                SafeStepConfig.save();
            }
        };
        this.method_37063(predictionSlider);

        scanDepthSlider = new class_357(centerX - buttonWidth / 2, startY + spacing * 3, buttonWidth, buttonHeight,
                class_2561.method_43470("Scan Depth: " + SafeStepConfig.MAX_SCAN_DEPTH + " blocks"),
                (SafeStepConfig.MAX_SCAN_DEPTH - 2) / 18.0) {
            @Override
            protected void method_25346() {
                // Maps 0..1 onto 2..20 with truncation, so position 0.5 gives (int)9.0 + 2 = 11.
                int value = (int) (this.field_22753 * 18) + 2;
                this.method_25355(class_2561.method_43470("Scan Depth: " + value + " blocks"));
            }

            @Override
            protected void method_25344() {
                // Mirrors the label formula, so the saved depth equals the displayed one.
                SafeStepConfig.MAX_SCAN_DEPTH = (int) (this.field_22753 * 18) + 2;
                SafeStepConfig.save();
            }
        };
        this.method_37063(scanDepthSlider);

        soundButton = class_4185.method_46430(
                class_2561.method_43470("Sounds: " + (SafeStepConfig.PLAY_WARNING_SOUNDS ? "§aOn" : "§7Off")),
                button -> {
                    SafeStepConfig.PLAY_WARNING_SOUNDS = !SafeStepConfig.PLAY_WARNING_SOUNDS;
                    SafeStepConfig.save();
                    button.method_25355(class_2561.method_43470("Sounds: " + (SafeStepConfig.PLAY_WARNING_SOUNDS ? "§aOn" : "§7Off")));
                })
                .method_46434(centerX - buttonWidth / 2, startY + spacing * 4, buttonWidth, buttonHeight)
                .method_46431();
        this.method_37063(soundButton);

        messageButton = class_4185.method_46430(
                class_2561.method_43470("Messages: " + (SafeStepConfig.SHOW_WARNING_MESSAGES ? "§aOn" : "§7Off")),
                button -> {
                    SafeStepConfig.SHOW_WARNING_MESSAGES = !SafeStepConfig.SHOW_WARNING_MESSAGES;
                    SafeStepConfig.save();
                    button.method_25355(class_2561.method_43470("Messages: " + (SafeStepConfig.SHOW_WARNING_MESSAGES ? "§aOn" : "§7Off")));
                })
                .method_46434(centerX - buttonWidth / 2, startY + spacing * 5, buttonWidth, buttonHeight)
                .method_46431();
        this.method_37063(messageButton);

        // Every control has already saved, so Done only switches back to the parent screen.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(parent);
            }
        })
        .method_46434(centerX - buttonWidth / 2, startY + spacing * 7, buttonWidth, buttonHeight)
        .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn at y 20, above the first control row at y 40.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        // The status is re-read from ENABLED on every render, so it follows the toggle at once.
        String status = SafeStepConfig.ENABLED ? "§aProtection Active" : "§cProtection Disabled";
        context.method_27534(this.field_22793, class_2561.method_43470(status), this.field_22789 / 2, this.field_22790 - 30, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Same return to the parent screen as the Done button.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
