// Stand-in for Minecraft 1.12.2's Items: only what VeinBreaker uses.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151046_w = new Item(1561, "pickaxe");

    static { field_151046_w.harvestLevel = 3; }
}
