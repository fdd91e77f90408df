// Stand-in for Minecraft 1.21's ItemTags (class_3489): axes and pickaxes.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_42612 = new class_6862<>(), field_42614 = new class_6862<>();
}
