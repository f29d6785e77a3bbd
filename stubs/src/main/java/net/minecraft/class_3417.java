// Stand-in for Minecraft's SoundEvents: the note block pling.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14622 = new class_6880<>(new class_3414("block.note_block.pling"));
}
