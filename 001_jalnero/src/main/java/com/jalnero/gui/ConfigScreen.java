/*
 * Settings screen with three ON/OFF toggles bound to AutoToolConfig fields, a fixed slot-range
 * label and a Done button, all stacked in one centered column. Each toggle's click handler flips
 * its static field and then relabels every button through updateButtonTexts, so the labels follow
 * the config without rebuilding the screen. Leaving through Done or method_25419 hands control
 * back to the screen given as parent, which KeybindHandler passes as null.
 */
package com.jalnero.gui;

import com.jalnero.config.AutoToolConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * Screen to return to on exit; it may be null, as when the H key opens this screen.
     */
    private final class_437 parent;
    private class_4185 toggleButton;
    private class_4185 sneakingButton;
    private class_4185 slotRangeButton;
    private class_4185 durabilityButton;
    
    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("gui.deft-tool-switch.config.title"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Every button is 200 wide and 20 high and centered horizontally, with rows 25 apart
        // starting a quarter of field_22790 down. For field_22790 = 240 the rows sit at 60, 85,
        // 110 and 135, and Done sits at 185 after one skipped row.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 25;
        
        // Toggle button
        toggleButton = class_4185.method_46430(
            class_2561.method_43469("gui.deft-tool-switch.toggle", 
                AutoToolConfig.enabled ? "ON" : "OFF"),
            button -> {
                // The label text was fixed when the button was built, so after flipping the flag
                // the handler has to refresh it, or the button would keep showing the old state.
                AutoToolConfig.enabled = !AutoToolConfig.enabled;
                updateButtonTexts();
            })
            .method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight)
            .method_46431();
        method_37063(toggleButton);
        
        // Sneaking toggle
        sneakingButton = class_4185.method_46430(
            class_2561.method_43469("gui.deft-tool-switch.sneaking",
                AutoToolConfig.respectSneaking ? "ON" : "OFF"),
            button -> {
                AutoToolConfig.respectSneaking = !AutoToolConfig.respectSneaking;
                updateButtonTexts();
            })
            .method_46434(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight)
            .method_46431();
        method_37063(sneakingButton);
        
        // Slot range button (display only)
        slotRangeButton = class_4185.method_46430(
            class_2561.method_43470("Slot Range: 1-9 (Full Hotbar)"),
            button -> {})
            .method_46434(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight)
            .method_46431();
        method_37063(slotRangeButton);
        
        // Durability toggle
        durabilityButton = class_4185.method_46430(
            class_2561.method_43469("gui.deft-tool-switch.durability",
                AutoToolConfig.considerDurability ? "ON" : "OFF"),
            button -> {
                AutoToolConfig.considerDurability = !AutoToolConfig.considerDurability;
                updateButtonTexts();
            })
            .method_46434(centerX - buttonWidth / 2, startY + spacing * 3, buttonWidth, buttonHeight)
            .method_46431();
        method_37063(durabilityButton);
        
        // Done button
        method_37063(class_4185.method_46430(
            class_2561.method_43471("gui.done"),
            button -> this.field_22787.method_1507(parent))
            .method_46434(centerX - 50, startY + spacing * 5, 100, buttonHeight)
            .method_46431());
    }
    
    private void cycleSlotRange() {
    }
    
    /**
     * Rebuilds all four labels from the current config. It dereferences each button field, so it
     * relies on method_25426 having assigned them, which holds because only those buttons'
     * handlers call it.
     */
    private void updateButtonTexts() {
        toggleButton.method_25355(class_2561.method_43469("gui.deft-tool-switch.toggle",
            AutoToolConfig.enabled ? "ON" : "OFF"));
        sneakingButton.method_25355(class_2561.method_43469("gui.deft-tool-switch.sneaking",
            AutoToolConfig.respectSneaking ? "ON" : "OFF"));
        slotRangeButton.method_25355(class_2561.method_43470("Slot Range: 1-9 (Full Hotbar)"));
        durabilityButton.method_25355(class_2561.method_43469("gui.deft-tool-switch.durability",
            AutoToolConfig.considerDurability ? "ON" : "OFF"));
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The superclass call comes first; after it the title is drawn at y 20 and two help lines
        // at 30 and 15 pixels above the bottom edge, each centered on half of field_22789.
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Draw title
        context.method_27534(
            this.field_22793,
            this.field_22785,
            this.field_22789 / 2,
            20,
            0xFFFFFF
        );
        
        // Draw help text
        String helpText = "Tools must be in your hotbar (slots 1-9) to work!";
        context.method_27534(
            this.field_22793,
            class_2561.method_43470(helpText),
            this.field_22789 / 2,
            this.field_22790 - 30,
            0xAAAAAA
        );
        
        // Draw keybind info
        String keybindText = "Press G to toggle, H to open this menu";
        context.method_27534(
            this.field_22793,
            class_2561.method_43470(keybindText),
            this.field_22789 / 2,
            this.field_22790 - 15,
            0x888888
        );
    }
    
    @Override
    public boolean method_25422() {
        return true;
    }
    
    @Override
    public void method_25419() {
        // Goes to the same target as the Done button, so both ways out return to parent.
        this.field_22787.method_1507(parent);
    }
}
