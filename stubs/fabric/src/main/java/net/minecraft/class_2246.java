// Stand-in for Minecraft 1.21's Blocks (class_2246): air and nether quartz ore; register() adds a block with its English name.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = register("minecraft:air", "Air", new class_2248());
    public static final class_2248 field_10213 = register("minecraft:nether_quartz_ore", "Nether Quartz Ore", new class_2248());

    static {
        class_3481.field_33715.add(field_10213);
    }

    public static <T extends class_2248> T register(String id, String name, T block) {
        class_7923.field_41175.register(class_2960.method_12829(id), block);
        class_5250.LANGUAGE.put("block." + id.replace(':', '.'), name);
        return block;
    }
}
