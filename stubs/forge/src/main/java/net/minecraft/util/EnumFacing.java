// Stand-in for Minecraft 1.12.2's EnumFacing (the horizontal ones): only what VeinBreaker uses.
package net.minecraft.util;

public enum EnumFacing {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    public static final EnumFacing[] field_176754_o = values();
    public final int x, z;

    EnumFacing(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
