// Stand-in for Minecraft 1.12.2's BlockNetherWart: only what VeinBreaker uses.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;

public class BlockNetherWart extends Block {
    public static final PropertyInteger field_176486_a = new PropertyInteger();
    { defaultState = defaultState.withProperty(field_176486_a, 0); }
}
