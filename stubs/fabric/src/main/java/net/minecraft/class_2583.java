// Stand-in for Minecraft 1.21's Style (class_2583): bold and colour.
package net.minecraft;

/**
 * Holds only bold and colour, unlike Minecraft's Style, which also keeps italic and underline.
 */
public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, null);
    public final Boolean bold;
    public final class_124 color;

    private class_2583(Boolean bold, class_124 color) {
        this.bold = bold;
        this.color = color;
    }

    public class_2583 method_10982(Boolean bold) { return new class_2583(bold, color); }
    public class_2583 method_10977(class_124 color) { return new class_2583(bold, color); }
}
