// Stand-in for Minecraft 1.12.2's Enchantment: only what VeinBreaker uses.
package net.minecraft.enchantment;

public class Enchantment {
}
