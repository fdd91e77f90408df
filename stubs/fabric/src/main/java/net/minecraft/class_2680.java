// Stand-in for Minecraft 1.21's BlockState (class_2680): a block and its age (the one property read here).
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    private final int age;

    public class_2680(class_2248 block, int age) {
        this.block = block;
        this.age = age;
    }

    public int getAge() { return age; }

    public class_2248 method_26204() { return block; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26215() { return block == class_2246.AIR; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.age == age;
    }

    @Override
    public int hashCode() { return block.hashCode() * 31 + age; }
}
