// Stand-in for Minecraft 1.12.2's Block: only what VeinBreaker uses.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;

public class Block {
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>();
    protected IBlockState defaultState = new IBlockState.Impl(this);
    private final Item item = new Item(0);

    public IBlockState getDefaultState() { return defaultState; }

    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(item));
        return drops;
    }

    // No language files here: the name shown is the registry id.
    public String func_149732_F() { return String.valueOf(field_149771_c.func_177774_c(this)); }
}
