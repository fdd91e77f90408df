// Stand-in for Minecraft 1.12.2's ItemStack: only what VeinBreaker uses.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
    private final Item item;
    public int count = 1, damage;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item func_77973_b() { return item; }

    public boolean func_190926_b() { return count <= 0; }

    public boolean func_77984_f() { return item.maxDamage > 0; }

    // Past its maximum damage the stack breaks and is empty.
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (func_77984_f() && (damage += amount) > item.maxDamage) count = 0;
    }
}
