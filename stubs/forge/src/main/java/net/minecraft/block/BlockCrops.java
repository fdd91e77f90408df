// Stand-in for Minecraft 1.12.2's BlockCrops: only what VeinBreaker uses.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;

public class BlockCrops extends Block {
    public static final PropertyInteger AGE = new PropertyInteger();
    { defaultState = defaultState.withProperty(AGE, 0); }

    public boolean func_185525_y(IBlockState state) { return state.func_177229_b(AGE) == 7; }
}
