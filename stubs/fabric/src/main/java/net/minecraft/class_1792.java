// Stand-in for Minecraft 1.21's Item (class_1792): an item and how much damage it takes (0: not damageable).
package net.minecraft;

public class class_1792 {
    public final int maxDamage;

    public class_1792(int maxDamage) { this.maxDamage = maxDamage; }
}
