// Stand-in for Minecraft 1.12.2's BlockPos: only what VeinBreaker uses.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /**
     * Always builds a new position; Minecraft returns the same one for zero offsets.
     */
    public BlockPos func_177971_a(Vec3i v) {
        return new BlockPos(func_177958_n() + v.func_177958_n(), func_177956_o() + v.func_177956_o(), func_177952_p() + v.func_177952_p());
    }

    public BlockPos func_177977_b() { return func_177971_a(new Vec3i(0, -1, 0)); }

    public BlockPos func_177984_a() { return func_177971_a(new Vec3i(0, 1, 0)); }

    public BlockPos func_177972_a(EnumFacing facing) { return func_177971_a(new Vec3i(facing.x, 0, facing.z)); }
}
