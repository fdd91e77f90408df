// Stand-in for Minecraft 1.21's LivingEntity (class_1309): the main-hand stack.
package net.minecraft;

public class class_1309 extends class_1297 {
    private class_1799 mainHand = class_1799.EMPTY;

    public class_1309(class_1937 world) { super(world); }

    public class_1799 method_6047() { return mainHand; }
    public void setMainHandStack(class_1799 stack) { mainHand = stack; }
}
