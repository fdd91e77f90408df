// Stand-in for Minecraft 1.21's TextFieldWidget (class_342): text kept within its filter and maximum length.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 message) {
        super(x, y, message);
        if (copyFrom != null) text = copyFrom.text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) text = text.substring(0, maxLength);
    }

    public void method_1890(Predicate<String> filter) { this.filter = filter; }

    public void method_1852(String text) {
        if (filter.test(text)) this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() { return text; }

    @Override
    public void render(class_332 ctx) { ctx.method_27535(null, class_2561.method_43470(text), method_46426(), method_46427(), 0xFFE0E0E0); }

    /** Typing at the end: kept up to the maximum length, and only if the filter accepts the result. */
    public void write(String typed) {
        String s = text + typed;
        if (s.length() > maxLength) s = s.substring(0, maxLength);
        if (filter.test(s)) text = s;
    }
}
