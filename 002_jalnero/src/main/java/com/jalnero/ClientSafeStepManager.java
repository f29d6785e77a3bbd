/*
 * Runs a throttled client-side check that looks a short horizontal distance ahead of the player
 * along the look direction and counts the open blocks below that point. When that drop reaches the
 * configured threshold, it cancels horizontal velocity and pushes the player slightly back. The
 * static tick counter and the wasProtectedLastTick flag persist between calls, so checkSafeStep is
 * meant to be called once per client tick. The flag lets the warning sound and message fire only
 * on the first protected check of a streak. All tuning values are read from SafeStepConfig's
 * static fields.
 */
package com.jalnero;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class ClientSafeStepManager {
    /**
     * Calls since the last real check; it is reset to zero whenever a check runs.
     */
    private static int tickCounter = 0;
    /**
     * True when the previous check applied protection, which suppresses repeat warnings while the
     * player stays at the edge.
     */
    private static boolean wasProtectedLastTick = false;

    public static void checkSafeStep(class_746 player) {
        if (!SafeStepConfig.ENABLED) {
            // Clearing the flag means the first danger after re-enabling warns again.
            wasProtectedLastTick = false;
            return;
        }

        tickCounter++;
        // With CHECK_INTERVAL 3, the counter reaches 3 on every third call, so the scan runs once
        // per three calls.
        if (tickCounter < SafeStepConfig.CHECK_INTERVAL) return;
        tickCounter = 0;

        if (shouldSkipPlayer(player)) {
            wasProtectedLastTick = false;
            return;
        }

        class_243 playerPos = player.method_19538();
        class_243 lookDirection = player.method_5720();
        // The vertical component is dropped before normalising, so the prediction distance is
        // measured horizontally whatever the pitch.
        class_243 forwardVector = new class_243(lookDirection.field_1352, 0, lookDirection.field_1350).method_1029();
        // For example, facing along +x with PREDICTION_DISTANCE 0.6 gives a point 0.6 blocks ahead
        // at the same height.
        class_243 predictedPos = playerPos.method_1019(forwardVector.method_1021(SafeStepConfig.PREDICTION_DISTANCE));

        int dropHeight = calculateDropHeight(player.method_37908(), predictedPos);
        
        // With the default threshold 2, a drop of exactly two open blocks already triggers
        // protection.
        if (dropHeight >= SafeStepConfig.DROP_HEIGHT_THRESHOLD) {
            applySafeStepProtection(player, forwardVector);
            wasProtectedLastTick = true;
        } else {
            wasProtectedLastTick = false;
        }
    }

    /**
     * Any one true condition skips the check; the negated call means the check also needs that
     * call to return true.
     */
    private static boolean shouldSkipPlayer(class_746 player) {
        return player.method_31549().field_7479 || 
               player.method_6128() || 
               player.method_7337() || 
               player.method_7325() ||
               player.method_5715() ||
               !player.method_24828() ||
               player.method_6059(class_1294.field_5906);
    }

    // Counts blocks below the position that are air or have no collision, stopping at the first solid one
    private static int calculateDropHeight(class_1937 world, class_243 position) {
        // Sampling 0.1 below the position puts a player standing at y 64.0 into block row 63, the
        // block under the feet.
        class_2338 startPos = class_2338.method_49637(
            position.field_1352, position.field_1351 - 0.1, position.field_1350);
        
        int dropHeight = 0;
        // The count is capped at MAX_SCAN_DEPTH, so if the threshold exceeds the depth (for
        // example 8 against 6), protection never triggers.
        for (int i = 0; i < SafeStepConfig.MAX_SCAN_DEPTH; i++) {
            class_2338 checkPos = startPos.method_10087(i);
            class_2680 blockState = world.method_8320(checkPos);
            
            // A block ends the scan only if it is not air and its collision shape is non-empty.
            if (!blockState.method_26215() && !blockState.method_26220(world, checkPos).method_1110()) {
                break;
            }
            dropHeight++;
        }
        
        return dropHeight;
    }

    private static void applySafeStepProtection(class_746 player, class_243 forwardVector) {
        class_243 currentVelocity = player.method_18798();
        // The vertical velocity is kept, so falling and jumping are unaffected while horizontal
        // motion stops.
        player.method_18800(0, currentVelocity.field_1351, 0);

        if (SafeStepConfig.NUDGE_BACK_DISTANCE > 0) {
            // The negated forward vector points away from the look direction; with the default 0.1
            // the player moves 0.1 blocks back.
            class_243 nudgeBack = forwardVector.method_1021(-SafeStepConfig.NUDGE_BACK_DISTANCE);
            player.method_5814(player.method_23317() + nudgeBack.field_1352, player.method_23318(), player.method_23321() + nudgeBack.field_1350);
        }

        player.field_6017 = 0f;

        // wasProtectedLastTick is set only after this method returns, so it is still false on the
        // first protected check.
        if (SafeStepConfig.PLAY_WARNING_SOUNDS && !wasProtectedLastTick) {
            player.method_5783(class_3417.field_14622.comp_349(), 
                           SafeStepConfig.WARNING_SOUND_VOLUME, 
                           SafeStepConfig.WARNING_SOUND_PITCH);
        }

        if (SafeStepConfig.SHOW_WARNING_MESSAGES && !wasProtectedLastTick) {
            player.method_7353(class_2561.method_43470("§eSafe Step: Dangerous drop detected!"), true);
        }
    }
}
