// Stand-in for Minecraft's StatusEffect: an effect id.
package net.minecraft;

public record class_1291(String id) {
}
