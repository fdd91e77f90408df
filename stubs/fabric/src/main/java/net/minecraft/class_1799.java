// Stand-in for Minecraft 1.21's ItemStack (class_1799): an item, a count and the damage taken.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    public int getDamage() { return damage; }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(item); }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_7963() { return item != null && item.maxDamage > 0; }

    /** Adds damage; the stack breaks (empties) when it reaches the item's maximum. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963()) return;
        damage += amount;
        if (damage >= item.maxDamage) count = 0;
    }
}
