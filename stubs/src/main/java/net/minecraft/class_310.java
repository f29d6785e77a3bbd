// Stand-in for Minecraft's MinecraftClient: player, world, screen, interaction manager, and a tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    /** The scaled size of an 854x480 window at GUI scale 2. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public class_746 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final class_636 field_1761 = new class_636(this);
    public final class_327 field_1772 = new class_327();

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
