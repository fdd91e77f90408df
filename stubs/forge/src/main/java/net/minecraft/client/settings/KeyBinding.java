// Stand-in for Minecraft 1.12.2's KeyBinding: only what VeinBreaker uses.
package net.minecraft.client.settings;

import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyBinding {
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) { this.keyCode = keyCode; }

    // Only the bindings registered through ClientRegistry see the keyboard.
    public static void onTick(int keyCode) {
        for (KeyBinding k : ClientRegistry.REGISTERED) if (k.keyCode == keyCode) k.pressTime++;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
