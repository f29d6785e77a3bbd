// Stand-in for Minecraft's BlockTags: the four mineable tags.
package net.minecraft;

public class class_3481 {
    /**
     * These ids carry no minecraft namespace, unlike the game's tags.
     */
    public static final class_6862<class_2248> field_33713 = new class_6862<>("mineable/axe");
    public static final class_6862<class_2248> field_33714 = new class_6862<>("mineable/hoe");
    public static final class_6862<class_2248> field_33715 = new class_6862<>("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = new class_6862<>("mineable/shovel");
}
