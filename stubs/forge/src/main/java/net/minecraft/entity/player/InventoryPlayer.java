// Stand-in for Minecraft 1.12.2's InventoryPlayer (main slots, stacks of up to 64): only what VeinBreaker uses.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final ItemStack[] slots = new ItemStack[36];

    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack s : slots)
            if (s != null && s.func_77973_b() == stack.func_77973_b() && !s.func_77984_f() && s.count + stack.count <= 64) {
                s.count += stack.count;
                stack.count = 0;
                return true;
            }
        for (int i = 0; i < slots.length; i++)
            if (slots[i] == null) {
                slots[i] = stack;
                return true;
            }
        return false;
    }
}
