// Stand-in for Minecraft 1.12.2's BlockGrass: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockGrass extends Block {}
