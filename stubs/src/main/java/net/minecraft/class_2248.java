// Stand-in for Minecraft's Block: a name, a hardness (-1 for unbreakable), a collision flag and its tags.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    public static final class_2248 AIR = new class_2248("air", 0, false);

    private final String name;
    final float hardness;
    final boolean collision;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState = new class_2680(this);

    @SafeVarargs
    public class_2248(String name, float hardness, boolean collision, class_6862<class_2248>... tags) {
        this.name = name;
        this.hardness = hardness;
        this.collision = collision;
        this.tags = Set.of(tags);
    }

    public String method_63499() {
        return name;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
