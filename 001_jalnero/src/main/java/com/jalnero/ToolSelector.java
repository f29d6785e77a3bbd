package com.jalnero;

import com.jalnero.config.AutoToolConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1820;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

/**
 * Scores hotbar stacks against a block. A stack only wins with a positive effectiveness, and low
 * durability can disqualify a tool entirely.
 */
@Environment(EnvType.CLIENT)
public class ToolSelector {
    
    /**
     * Find the best tool in the hotbar for the given block
     * Only searches the hotbar (slots 0-8)
     */
    public static int findBestTool(class_1661 inventory, class_2248 block, class_2680 blockState) {
        // Rejected stacks score -1 and never beat this starting value, so -1 comes back when
        // nothing fits. On ties the lowest slot is kept.
        int bestSlot = -1;
        float bestScore = -1.0f;
        
        // Always scans slots 0 to 8. The minSlot and maxSlot settings play no part here.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            
            float score = calculateToolScore(stack, block, blockState);
            if (score > bestScore) {
                bestScore = score;
                bestSlot = i;
            }
        }
        
        return bestSlot;
    }
    
    /**
     * Calculate a score for how well this tool is suited for breaking the block
     */
    private static float calculateToolScore(class_1799 stack, class_2248 block, class_2680 blockState) {
        class_1792 item = stack.method_7909();
        float score = 0.0f;
        
        // Get base effectiveness
        float effectiveness = getToolEffectiveness(item, block, blockState);
        if (effectiveness <= 0) return -1.0f;
        
        // Effectiveness dominates, since durability adds at most 10. A pickaxe on its tag scores
        // 100, a sword on cobweb 80 and any other item 10. A pickaxe at half durability scores 100
        // + 5 = 105.
        score += effectiveness * 100.0f;
        
        // Consider durability if enabled
        if (AutoToolConfig.considerDurability && isTool(item)) {
            int maxDamage = stack.method_7936();
            int currentDamage = stack.method_7919();
            int remainingDurability = maxDamage - currentDamage;
            
            // Items with no max damage skip this step rather than divide by zero.
            if (maxDamage > 0) {
                float durabilityRatio = (float) remainingDurability / maxDamage;
                
                // Skip if durability is too low
                if (durabilityRatio < AutoToolConfig.durabilityThreshold) {
                    return -1.0f;
                }
                
                score += durabilityRatio * 10.0f;
            }
        }
        
        return score;
    }
    
    /**
     * Check if an item is a tool (pickaxe, axe, shovel, hoe, shears or sword)
     */
    private static boolean isTool(class_1792 item) {
        return item instanceof class_1810 || 
               item instanceof class_1743 || 
               item instanceof class_1821 || 
               item instanceof class_1794 ||
               item instanceof class_1820 ||
               item instanceof class_1829;
    }
    
    /**
     * Get how effective a tool is for breaking a block (0.0 to 1.0)
     */
    private static float getToolEffectiveness(class_1792 item, class_2248 block, class_2680 blockState) {
        // The first matching item type decides, and each type checks only its own block test. A
        // result of 0 makes calculateToolScore reject the item.
        if (item instanceof class_1810) {
            return getPickaxeEffectiveness(block, blockState);
        } else if (item instanceof class_1743) {
            return getAxeEffectiveness(block, blockState);
        } else if (item instanceof class_1821) {
            return getShovelEffectiveness(block, blockState);
        } else if (item instanceof class_1794) {
            return getHoeEffectiveness(block, blockState);
        } else if (item instanceof class_1820) {
            return getShearsEffectiveness(block, blockState);
        } else if (item instanceof class_1829) {
            return getSwordEffectiveness(block, blockState);
        }
        
        // Non-tool items get a small effectiveness on breakable blocks
        return blockState.method_26214(null, null) >= 0 ? 0.1f : 0.0f;
    }
    
    private static float getPickaxeEffectiveness(class_2248 block, class_2680 blockState) {
        if (blockState.method_26164(class_3481.field_33715)) {
            return 1.0f;
        }
        return 0.0f;
    }
    
    private static float getAxeEffectiveness(class_2248 block, class_2680 blockState) {
        if (blockState.method_26164(class_3481.field_33713)) {
            return 1.0f;
        }
        return 0.0f;
    }
    
    private static float getShovelEffectiveness(class_2248 block, class_2680 blockState) {
        if (blockState.method_26164(class_3481.field_33716)) {
            return 1.0f;
        }
        return 0.0f;
    }
    
    private static float getHoeEffectiveness(class_2248 block, class_2680 blockState) {
        if (blockState.method_26164(class_3481.field_33714)) {
            return 1.0f;
        }
        return 0.0f;
    }
    
    private static float getShearsEffectiveness(class_2248 block, class_2680 blockState) {
        // Shears are good for wool, leaves, vines, etc.
        String blockName = block.method_63499().toLowerCase();
        // This is a substring test on the lowercased name, so any block whose name contains one of
        // these words qualifies, except the grass block, which shears don't speed up.
        if (blockName.contains("wool") || 
            blockName.contains("leaves") || 
            blockName.contains("vine") ||
            blockName.contains("cobweb") ||
            (blockName.contains("grass") && !blockName.contains("grass_block")) ||
            blockName.contains("fern")) {
            return 1.0f;
        }
        return 0.0f;
    }
    
    private static float getSwordEffectiveness(class_2248 block, class_2680 blockState) {
        // Swords are good for cobwebs and bamboo
        String blockName = block.method_63499().toLowerCase();
        if (blockName.contains("cobweb") || blockName.contains("bamboo")) {
            // At 0.8 a sword lands at 80 to 90, so shears matching a cobweb (100 or more) are
            // preferred.
            return 0.8f;
        }
        return 0.0f;
    }
}
