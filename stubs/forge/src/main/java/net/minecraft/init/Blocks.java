// Stand-in for Minecraft 1.12.2's Blocks: only what VeinBreaker uses.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.util.ResourceLocation;

/**
 * Blocks are created and registered here; Minecraft looks them up instead.
 */
public class Blocks {
    public static final Block field_150350_a = r("air", new Block());
    public static final Block field_150346_d = r("dirt", new Block());
    public static final Block field_150364_r = r("log", new BlockOldLog());
    public static final Block field_150425_aM = r("soul_sand", new Block());
    public static final BlockGrass field_150349_c = r("grass", new BlockGrass());
    public static final BlockSand field_150354_m = r("sand", new BlockSand());

    private static <B extends Block> B r(String id, B block) {
        return Block.field_149771_c.register(new ResourceLocation(id), block);
    }
}
