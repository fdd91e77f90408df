// Stand-in for Minecraft 1.12.2's EntityLivingBase: only what VeinBreaker uses.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public class EntityLivingBase extends Entity {
    public ItemStack mainHand;

    public ItemStack func_184614_ca() { return mainHand; }
}
