// Stand-in for Minecraft 1.12.2's BlockLeaves: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockLeaves extends Block {}
