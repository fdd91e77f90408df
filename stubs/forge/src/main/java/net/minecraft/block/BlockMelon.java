// Stand-in for Minecraft 1.12.2's BlockMelon: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockMelon extends Block {}
