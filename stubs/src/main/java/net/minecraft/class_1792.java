// Stand-in for Minecraft's Item: only its max damage (0 for items that don't wear).
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    public class_1792(int maxDamage) {
        this.maxDamage = maxDamage;
    }
}
