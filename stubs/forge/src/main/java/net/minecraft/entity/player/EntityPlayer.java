// Stand-in for Minecraft 1.12.2's EntityPlayer: only what VeinBreaker uses.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public boolean creative;

    public boolean func_184812_l_() { return creative; }
}
