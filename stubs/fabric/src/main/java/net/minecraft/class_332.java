// Stand-in for Minecraft 1.21's DrawContext (class_332): records the texts drawn, with their place and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int argb) {
        drawn.add(text.getString() + " @" + centerX + "," + y + " #" + Integer.toHexString(argb));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int argb) {
        drawn.add(text.getString() + " @" + x + "," + y + " #" + Integer.toHexString(argb));
    }
}
