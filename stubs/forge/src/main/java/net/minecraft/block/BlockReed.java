// Stand-in for Minecraft 1.12.2's BlockReed: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockReed extends Block {}
