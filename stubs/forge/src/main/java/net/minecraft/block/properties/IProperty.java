// Stand-in for Minecraft 1.12.2's IProperty: only what VeinBreaker uses.
package net.minecraft.block.properties;

public interface IProperty<T> {}
