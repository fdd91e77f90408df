// Stand-in for Minecraft 1.12.2's BlockSand: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockSand extends Block {}
