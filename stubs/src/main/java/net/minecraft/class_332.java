// Stand-in for Minecraft's DrawContext: records each centered text line drawn, as "y: text".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        lines.add(y + ": " + text.getString());
    }
}
