// Stand-in for Forge 1.12.2's ClientRegistry: only what VeinBreaker uses.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> REGISTERED = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) { REGISTERED.add(key); }
}
