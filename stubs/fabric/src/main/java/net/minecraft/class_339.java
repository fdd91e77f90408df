// Stand-in for Minecraft 1.21's ClickableWidget (class_339): place, message and active flag.
package net.minecraft;

/**
 * Keeps no width or height, unlike Minecraft's ClickableWidget.
 */
public abstract class class_339 {
    private final int x, y;
    private class_2561 message;
    public boolean field_22763 = true;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public class_2561 getMessage() { return message; }
    public void method_25355(class_2561 message) { this.message = message; }
    public int method_46426() { return x; }
    public int method_46427() { return y; }

    public void render(class_332 ctx) { ctx.method_27535(null, message, x, y, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0); }
}
