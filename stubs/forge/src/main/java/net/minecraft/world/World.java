// Stand-in for Minecraft 1.12.2's World: only what VeinBreaker uses.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    public final List<Entity> loadedEntityList = new ArrayList<>();

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.getDefaultState();
    }

    public boolean setBlockState(BlockPos pos, IBlockState state) { return blocks.put(pos, state) != state; }

    public boolean func_175698_g(BlockPos pos) { return blocks.remove(pos) != null; }

    /**
     * Treats every chunk as loaded and checks only height, unlike Minecraft.
     */
    public boolean func_175667_e(BlockPos pos) { return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256; }

    public boolean func_72838_d(Entity entity) { return loadedEntityList.add(entity); }
}
