// Stand-in for Minecraft's TextRenderer: nothing is rendered; class_332 records the text instead.
package net.minecraft;

public class class_327 {
}
