// Stand-in for Minecraft 1.12.2's IBlockAccess: only what VeinBreaker uses.
package net.minecraft.world;

public interface IBlockAccess {}
