// Stand-in for Minecraft 1.12.2's PropertyInteger: only what VeinBreaker uses.
package net.minecraft.block.properties;

public class PropertyInteger implements IProperty<Integer> {}
