// Stand-in for Minecraft 1.21's MutableText (class_5250): a literal or a translation key with arguments, and a style.
package net.minecraft;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    /** The loaded translations (key to English text), as the language files give them. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String literal, key;
    private final Object[] args;
    private class_2583 style = class_2583.EMPTY;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    public class_2583 getStyle() { return style; }

    /** The translation, or the key where none is loaded, with the arguments in its %s places. */
    @Override
    public String getString() {
        if (literal != null) return literal;
        String format = LANGUAGE.getOrDefault(key, key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(format, shown);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public String toString() { return getString(); }
}
