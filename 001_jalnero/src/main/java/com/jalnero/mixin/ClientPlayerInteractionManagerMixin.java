/*
 * Before the client's attackBlock body runs, it picks a hotbar slot for the block at pos and
 * selects it. It checks the AutoToolConfig flags and the shadowed client and its player and world.
 * It passes the player's inventory, block and block state to ToolSelector.findBestTool and writes
 * the returned index into field_7545. A disabled config, a sneaking player under respectSneaking,
 * or a null client, player or world leaves the slot untouched.
 */
package com.jalnero.mixin;

import com.jalnero.ToolSelector;
import com.jalnero.config.AutoToolConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    @Shadow private class_310 field_3712;

    @Inject(method = "attackBlock", at = @At("HEAD"))
    private void onAttackBlock(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // The global toggle is checked first, so nothing else is read while the feature is off.
        if (!AutoToolConfig.enabled) return;
        
        if (field_3712 == null || field_3712.field_1724 == null) return;
        
        class_1657 player = field_3712.field_1724;
        if (AutoToolConfig.respectSneaking && player.method_5715()) {
            return; // Skip if sneaking and respectSneaking is enabled
        }
        
        if (field_3712.field_1687 == null) return;
        
        class_2680 blockState = field_3712.field_1687.method_8320(pos);
        class_2248 block = blockState.method_26204();
        
        // Switch the selected hotbar slot to the best tool for the block being attacked
        int bestSlot = ToolSelector.findBestTool(player.method_31548(), block, blockState);
        
        // A result of -1 is ignored, as is the index already selected, so field_7545 changes only
        // when a different slot comes back.
        if (bestSlot != -1 && bestSlot != player.method_31548().field_7545) {
            player.method_31548().field_7545 = bestSlot;
        }
    }
}
