// Stand-in for Minecraft 1.12.2's BlockOldLog: only what VeinBreaker uses.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockOldLog extends BlockLog {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = new PropertyEnum<>();
    { defaultState = defaultState.withProperty(field_176301_b, BlockPlanks.EnumType.OAK); }
}
