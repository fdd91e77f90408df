// Stand-in for Minecraft 1.12.2's BlockLog: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockLog extends Block {}
