// Stand-in for Minecraft's ClientPlayerInteractionManager. attackBlock keeps the name the mixin targets.
package net.minecraft;

public class class_636 {
    private class_310 field_3712;

    public class_636(class_310 client) {
        this.field_3712 = client;
    }

    /** True when there is a block to start breaking. */
    public boolean attackBlock(class_2338 pos, class_2350 direction) {
        return !field_3712.field_1687.method_8320(pos).method_26215();
    }
}
