// Stand-in for Minecraft 1.12.2's BlockCocoa: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockCocoa extends Block {}
