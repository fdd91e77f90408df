// Stand-in for Minecraft 1.12.2's Item (with Forge's tool classes): only what VeinBreaker uses.
package net.minecraft.item;

import java.util.*;

public class Item {
    final int maxDamage;
    private final Set<String> toolClasses;
    public int harvestLevel;

    public Item(int maxDamage, String... toolClasses) {
        this.maxDamage = maxDamage;
        this.toolClasses = new HashSet<>(Arrays.asList(toolClasses));
    }

    public Set<String> getToolClasses(ItemStack stack) { return toolClasses; }
}
