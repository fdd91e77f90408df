// Stand-in for Minecraft 1.21's Block (class_2248): a block with its item; its name is translated from its registry id.
package net.minecraft;

public class class_2248 {
    private final class_1792 item = new class_1792(0);

    public class_1792 asItem() { return item; }

    public class_2680 getDefaultState() { return new class_2680(this, 0); }

    public class_5250 method_9518() {
        return class_2561.method_43471("block." + class_7923.field_41175.method_10221(this).toString().replace(':', '.'));
    }
}
