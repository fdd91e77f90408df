// Stand-in for Minecraft 1.12.2's BlockPumpkin: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockPumpkin extends Block {}
