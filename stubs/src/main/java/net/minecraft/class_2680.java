// Stand-in for Minecraft's BlockState: answers from its block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.hardness;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    public boolean method_26215() {
        return block == class_2248.AIR;
    }

    /**
     * Only emptiness comes back, from the collision flag; world and position are ignored.
     */
    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(!block.collision);
    }
}
