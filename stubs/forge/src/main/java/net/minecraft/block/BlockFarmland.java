// Stand-in for Minecraft 1.12.2's BlockFarmland: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockFarmland extends Block {}
