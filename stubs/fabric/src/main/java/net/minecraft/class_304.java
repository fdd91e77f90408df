// Stand-in for Minecraft 1.21's KeyBinding (class_304): counts presses of its key; press() is the keyboard.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String translationKey, category;
    private int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public String getTranslationKey() { return translationKey; }
    public String getCategory() { return category; }
    public void setBoundKey(int code) { this.code = code; }

    public static void press(int code) {
        for (class_304 k : ALL) if (k.code == code) k.timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The bound key's name: the keypad keys VeinBreaker uses, printable keys as themselves. */
    public class_2561 method_16007() {
        String name = switch (code) {
            case 330 -> "Keypad .";
            case 333 -> "Keypad -";
            case 334 -> "Keypad +";
            default -> code >= 32 && code <= 96 ? String.valueOf((char) code) : "Key " + code;
        };
        return class_2561.method_43470(name);
    }
}
