// Stand-in for Minecraft 1.12.2's PropertyEnum: only what VeinBreaker uses.
package net.minecraft.block.properties;

public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {}
