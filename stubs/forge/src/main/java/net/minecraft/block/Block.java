// Stand-in for Minecraft 1.12.2's Block: only what VeinBreaker uses.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>();
    protected IBlockState defaultState = new IBlockState.Impl(this);
    private final Item item = new Item(0);
    public String harvestTool;
    public int harvestLevel;

    public IBlockState getDefaultState() { return defaultState; }

    // One item, and one more per level of Fortune.
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(item));
        drops.get(0).count += fortune;
        return drops;
    }

    // Anyone harvests a block with no harvest tool; else only that tool, at its level or higher.
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        ItemStack held = player.func_184614_ca();
        return harvestTool == null
                || held.func_77973_b().getToolClasses(held).contains(harvestTool) && held.func_77973_b().harvestLevel >= harvestLevel;
    }

    // Every block here is a full cube with no tile entity, so Silk Touch takes each one.
    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return true; }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(item); }

    // No language files here: the name shown is the registry id.
    public String func_149732_F() { return String.valueOf(field_149771_c.func_177774_c(this)); }
}
