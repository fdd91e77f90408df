// Stand-in for Minecraft 1.12.2's Entity: only what VeinBreaker uses.
package net.minecraft.entity;

import net.minecraft.util.text.ITextComponent;

public class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean sneaking;

    public boolean func_70093_af() { return sneaking; }

    public void func_145747_a(ITextComponent message) {}
}
