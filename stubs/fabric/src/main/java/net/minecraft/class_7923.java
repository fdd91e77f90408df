// Stand-in for Minecraft 1.21's Registries (class_7923): only BLOCK.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>("minecraft:air");
}
