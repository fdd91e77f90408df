// Stand-in for Minecraft 1.12.2's BlockPlanks: only what VeinBreaker uses.
package net.minecraft.block;

public class BlockPlanks extends Block {
    public enum EnumType { OAK, JUNGLE }
}
