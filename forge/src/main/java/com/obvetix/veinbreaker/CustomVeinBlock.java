package com.obvetix.veinbreaker;

import net.minecraft.block.Block;

// A block added to the custom vein list, with the most blocks one break may take of it.
public class CustomVeinBlock {
    public final Block block;
    public final int limit;

    public CustomVeinBlock(Block block, int limit) {
        this.block = block;
        this.limit = limit;
    }
}
