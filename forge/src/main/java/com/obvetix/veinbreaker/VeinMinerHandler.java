/*
 * Handles block-break events so that breaking one block also breaks many related blocks, chosen by
 * the block type, the held item and whether the player is sneaking. onBlockBreak picks one
 * mode: a crop scan of a 7×7 area around a base block, a whole-tree or leaves-only flood fill, or
 * an ore or custom-block vein fill. Each mode removes blocks directly and appends their drops to
 * one shared list. handleDrops then spawns that list at the origin or offers it to the player's
 * inventory. VeinBreakerConfig supplies the enabled flag, the limits and the custom list, and they
 * are read again on every event.
 */
package com.obvetix.veinbreaker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCocoa;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockMelon;
import net.minecraft.block.BlockNetherWart;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockPumpkin;
import net.minecraft.block.BlockReed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class VeinMinerHandler {

    /**
     * The six face neighbours; mineVein uses only these, so a vein joins only through shared
     * faces.
     */
    private static final BlockPos[] ORTHO_DIRECTIONS = {
            new BlockPos(1, 0, 0), new BlockPos(-1, 0, 0),
            new BlockPos(0, 1, 0), new BlockPos(0, -1, 0),
            new BlockPos(0, 0, 1), new BlockPos(0, 0, -1)
    };

    /**
     * The 20 edge and corner offsets (12 + 8); the tree and leaves fills add them to
     * ORTHO_DIRECTIONS to reach all 26 surrounding blocks.
     */
    private static final BlockPos[] DIAG_DIRECTIONS = getDiagDirections();

    private static BlockPos[] getDiagDirections() {
        List<BlockPos> list = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -1; dz <= 1; dz++)
                    if ((dx != 0 || dy != 0 || dz != 0) && Math.abs(dx) + Math.abs(dy) + Math.abs(dz) != 1)
                        list.add(new BlockPos(dx, dy, dz));
        return list.toArray(new BlockPos[0]);
    }

    /**
     * Custom entries are checked first, so an added block counts whatever its id; otherwise the id
     * string is matched by substring, so any id containing "ore" anywhere qualifies, whatever its
     * namespace.
     */
    private boolean isVeinBlock(Block block) {
        // 优先判断自定义列表
        for (CustomVeinBlock cb : VeinBreakerConfig.customBlocks) {
            if (cb.block == block) return true;
        }
        ResourceLocation id = Block.field_149771_c.func_177774_c(block);
        if (id == null) return false;
        String name = id.toString();
        return name.contains("ore")
                || name.contains("ancient_debris")
                || name.contains("quartz_block");
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // When disabled, the handler returns at once and the event goes on untouched.
        if (!VeinBreakerConfig.enabled) return;

        EntityPlayer player = event.getPlayer();
        World world = event.getWorld();
        BlockPos origin = event.getPos();
        // Read before any mode removes blocks, so this is the state of the block being broken and
        // the reference state for mineVein.
        IBlockState originalState = world.func_180495_p(origin);
        Block block = originalState.func_177230_c();
        // Every mode shares visited and drops; the tree and leaves fills also use visited as their
        // block counter against the limit.
        Set<BlockPos> visited = new HashSet<>();
        List<ItemStack> drops = new ArrayList<>();

        // The crop branches look one block below origin; a crop on farmland starts the scan
        // centred on that farmland, so the 7×7 layer is the farmland level.
        if (player.func_70093_af() && isCropBlock(block) && isFarmland(world, origin.func_177977_b())) {
            harvestAllCropsOnFarmland(world, origin.func_177977_b(), drops);
            handleDrops(world, player, origin, drops);
            return;
        }
        // Nether wart runs the same scan centred on its base, but only when that base is
        // soul sand, the same block the scan checks under wart.
        if (player.func_70093_af() && block instanceof BlockNetherWart && world.func_180495_p(origin.func_177977_b()).func_177230_c() == Blocks.field_150425_aM) {
            harvestAllCropsOnFarmland(world, origin.func_177977_b(), drops);
            handleDrops(world, player, origin, drops);
            return;
        }
        if (player.func_70093_af() && block instanceof BlockReed) {
            // 找到底部的甘蔗
            BlockPos base = origin;
            while (world.func_180495_p(base.func_177977_b()).func_177230_c() instanceof BlockReed) {
                base = base.func_177977_b();
            }
            Block baseBlock = world.func_180495_p(base.func_177977_b()).func_177230_c();
            // These three base blocks are the ones the scan's cane check accepts; any other base
            // falls through to the branches below.
            if (baseBlock == Blocks.field_150354_m || baseBlock == Blocks.field_150346_d || baseBlock == Blocks.field_150349_c) {
                harvestAllCropsOnFarmland(world, base.func_177977_b(), drops);
                handleDrops(world, player, origin, drops);
                return;
            }
        }

        // Breaking farmland itself starts the scan centred on the origin, and only when the player
        // is sneaking.
        if (block instanceof BlockFarmland) {
            if (!player.func_70093_af()) return;
            harvestAllCropsOnFarmland(world, origin, drops);
            handleDrops(world, player, origin, drops);
            return;
        }

        if (isLog(block)) {
            // Tree and leaves fills both need sneaking and a main-hand stack that isAxe
            // accepts; otherwise the break proceeds normally.
            if (!player.func_70093_af() || !isAxe(player.func_184614_ca())) return;
            mineWholeTree(world, origin, visited, player, VeinBreakerConfig.treeLimit, drops);
        } else if (isLeaves(block)) {
            if (!player.func_70093_af() || !isAxe(player.func_184614_ca())) return;
            mineLeavesOnly(world, origin, visited, player, VeinBreakerConfig.leavesLimit, drops);
        } else if (isVeinBlock(block)) {
            // Name-matched blocks use 64; a custom entry, found by the same identity match as
            // isVeinBlock, replaces it with its own limit.
            int limit = 64;
            boolean isCustom = false;
            for (CustomVeinBlock cb : VeinBreakerConfig.customBlocks) {
                if (cb.block == block) {
                    limit = cb.limit;
                    isCustom = true;
                    break;
                }
            }
            // Name-matched blocks need sneaking and a pickaxe, while custom blocks need only
            // sneaking, so any held item works for them.
            if (!isCustom && (!player.func_70093_af() || !isPickaxe(player.func_184614_ca()))) return;
            if (isCustom && !player.func_70093_af()) return;
            mineVein(world, origin, originalState, visited, player, limit, drops);
        } else {
            return;
        }
        // Reached only after one of the three fills; the crop branches handle drops themselves and
        // return earlier.
        handleDrops(world, player, origin, drops);
    }

    private boolean isCropBlock(Block block) {
        return block instanceof BlockCrops
                || block instanceof BlockNetherWart
                || block instanceof BlockReed
                || block instanceof BlockCocoa
                || block instanceof BlockMelon
                || block instanceof BlockPumpkin;
    }

    private boolean isFarmland(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() instanceof BlockFarmland;
    }

    private void harvestAllCropsOnFarmland(World world, BlockPos center, List<ItemStack> drops) {
        // r = 3 gives a 7×7 square of base cells, with dx and dz each from -3 to 3, on the single
        // layer y; each cell is checked for blocks directly above it.
        int r = 3;
        int y = center.func_177956_o();
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                BlockPos basePos = new BlockPos(center.func_177958_n() + dx, y, center.func_177952_p() + dz);
                // 农作物
                if (world.func_180495_p(basePos).func_177230_c() instanceof BlockFarmland) {
                    BlockPos cropPos = basePos.func_177984_a();
                    IBlockState cropState = world.func_180495_p(cropPos);
                    Block cropBlock = cropState.func_177230_c();
                    if (cropBlock instanceof BlockCrops) {
                        BlockCrops crops = (BlockCrops) cropBlock;
                        // Only fully grown crops are taken, so the rest stay in place.
                        if (crops.func_185525_y(cropState)) {
                            drops.addAll(cropBlock.getDrops(world, cropPos, cropState, 0));
                            world.func_175698_g(cropPos);
                        }
                    }
                }
                // 下界疣
                if (world.func_180495_p(basePos).func_177230_c() == Blocks.field_150425_aM) {
                    BlockPos wartPos = basePos.func_177984_a();
                    IBlockState wartState = world.func_180495_p(wartPos);
                    if (wartState.func_177230_c() instanceof BlockNetherWart) {
                        int age = wartState.func_177229_b(BlockNetherWart.field_176486_a);
                        // Only age 3 is accepted, so wart at any lower age stays.
                        if (age == 3) {
                            drops.addAll(wartState.func_177230_c().getDrops(world, wartPos, wartState, 0));
                            world.func_175698_g(wartPos);
                        }
                    }
                }
                // 甘蔗
                Block baseBlock = world.func_180495_p(basePos).func_177230_c();
                if (baseBlock == Blocks.field_150346_d || baseBlock == Blocks.field_150349_c || baseBlock == Blocks.field_150354_m) {
                    BlockPos canePos = basePos.func_177984_a();
                    IBlockState caneState = world.func_180495_p(canePos);
                    if (caneState.func_177230_c() instanceof BlockReed) {
                        // Takes the whole cane column from the first segment upward.
                        breakSugarCane(world, canePos, drops);
                    }
                }
                // 可可豆
                if (baseBlock == Blocks.field_150364_r && world.func_180495_p(basePos)
                        .func_177229_b(BlockOldLog.field_176301_b) == BlockPlanks.EnumType.JUNGLE) {
                    for (EnumFacing face : EnumFacing.field_176754_o) {
                        BlockPos cocoaPos = basePos.func_177972_a(face);
                        IBlockState cocoaState = world.func_180495_p(cocoaPos);
                        if (cocoaState.func_177230_c() instanceof BlockCocoa) {
                            drops.addAll(cocoaState.func_177230_c().getDrops(world, cocoaPos, cocoaState, 0));
                            world.func_175698_g(cocoaPos);
                        }
                    }
                }
                // 西瓜/南瓜
                BlockPos melonPumpkinPos = basePos.func_177984_a();
                Block melonPumpkinBlock = world.func_180495_p(melonPumpkinPos).func_177230_c();
                if (melonPumpkinBlock instanceof BlockMelon
                        || melonPumpkinBlock instanceof BlockPumpkin) {
                    drops.addAll(melonPumpkinBlock.getDrops(world, melonPumpkinPos, world.func_180495_p(melonPumpkinPos), 0));
                    world.func_175698_g(melonPumpkinPos);
                }
            }
        }
    }

    private void breakSugarCane(World world, BlockPos pos, List<ItemStack> drops) {
        BlockPos cur = pos;
        // Breaks upward from pos until it meets a non-reed block, so pos and everything above it
        // are removed and nothing below pos is touched.
        while (world.func_180495_p(cur).func_177230_c() instanceof BlockReed) {
            IBlockState state = world.func_180495_p(cur);
            drops.addAll(state.func_177230_c().getDrops(world, cur, state, 0));
            world.func_175698_g(cur);
            cur = cur.func_177984_a();
        }
    }

    private void handleDrops(World world, EntityPlayer player, BlockPos origin, List<ItemStack> drops) {
        // A creative break yields nothing, as in vanilla.
        if (drops.isEmpty() || player.func_184812_l_()) return;
        // With dropItems, every stack spawns at the centre of origin (each coordinate + 0.5);
        // otherwise a stack spawns at the player's coordinates only when the inventory cannot
        // take it.
        if (VeinBreakerConfig.dropItems) {
            for (ItemStack drop : drops) {
                EntityItem entityItem = new EntityItem(
                        world,
                        origin.func_177958_n() + 0.5,
                        origin.func_177956_o() + 0.5,
                        origin.func_177952_p() + 0.5,
                        drop
                );
                world.func_72838_d(entityItem);
            }
        } else {
            for (ItemStack drop : drops) {
                if (!player.field_71071_by.func_70441_a(drop)) {
                    EntityItem entityItem = new EntityItem(
                            world,
                            player.field_70165_t,
                            player.field_70163_u,
                            player.field_70161_v,
                            drop
                    );
                    world.func_72838_d(entityItem);
                }
            }
        }
    }

    // 连锁砍树
    private void mineWholeTree(World world, BlockPos pos, Set<BlockPos> visited, EntityPlayer player, int limit, List<ItemStack> drops) {
        // Depth-first recursion; visited holds only blocks already broken, so checking its size on
        // entry caps removals at limit.
        if (visited.size() >= limit) return;
        if (!world.func_175667_e(pos)) return;
        if (visited.contains(pos)) return;

        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        // Leaves count as tree blocks, so the fill crosses the canopy to reach other logs, and
        // each step fans out to all 26 neighbours.
        if (!(isLog(block) || isLeaves(block))) return;

        // A position is marked only after it passes the type check, so a rejected position may be
        // tested again from another neighbour.
        visited.add(pos);
        drops.addAll(block.getDrops(world, pos, state, 0));
        world.func_175698_g(pos);

        // The held stack takes 1 damage per broken block, and only when it is non-empty and
        // damageable.
        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b() && held.func_77984_f())
            held.func_77972_a(1, player);

        for (BlockPos offset : ORTHO_DIRECTIONS) {
            mineWholeTree(world, pos.func_177971_a(offset), visited, player, limit, drops);
        }
        for (BlockPos offset : DIAG_DIRECTIONS) {
            mineWholeTree(world, pos.func_177971_a(offset), visited, player, limit, drops);
        }
    }

    // 连锁挖树叶
    private void mineLeavesOnly(World world, BlockPos pos, Set<BlockPos> visited, EntityPlayer player, int limit, List<ItemStack> drops) {
        if (visited.size() >= limit) return;
        if (!world.func_175667_e(pos)) return;
        if (visited.contains(pos)) return;

        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        // Logs fail this check, so the fill stops at the trunk and takes only connected leaves.
        if (!isLeaves(block)) return;

        visited.add(pos);
        drops.addAll(block.getDrops(world, pos, state, 0));
        world.func_175698_g(pos);

        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b() && held.func_77984_f())
            held.func_77972_a(1, player);

        for (BlockPos offset : ORTHO_DIRECTIONS) {
            mineLeavesOnly(world, pos.func_177971_a(offset), visited, player, limit, drops);
        }
        for (BlockPos offset : DIAG_DIRECTIONS) {
            mineLeavesOnly(world, pos.func_177971_a(offset), visited, player, limit, drops);
        }
    }

    // 普通连锁
    private void mineVein(World world, BlockPos start, IBlockState state, Set<BlockPos> visited, EntityPlayer player, int limit, List<ItemStack> drops) {
        // Breadth-first fill over face neighbours; positions are marked visited when queued, so
        // visited only keeps a position from being queued twice; broken counts the blocks taken,
        // and it is checked against limit before each poll.
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);
        visited.add(start);
        int broken = 0;

        while (!queue.isEmpty() && broken < limit) {
            BlockPos pos = queue.poll();
            IBlockState curState = world.func_180495_p(pos);
            // Compared by full state equality, so a different variant of the same block is never
            // joined; the start always matches because state was read from it.
            if (!curState.equals(state)) continue;

            // As a normal break: no drops unless the held tool can harvest the block; Silk Touch
            // gives the block itself, else the drops follow the tool's Fortune.
            Block curBlock = curState.func_177230_c();
            ItemStack held = player.func_184614_ca();
            if (curBlock.canHarvestBlock(world, pos, player)) {
                if (EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, held) > 0 && curBlock.canSilkHarvest(world, pos, curState, player))
                    drops.add(curBlock.func_185473_a(world, pos, curState));
                else
                    drops.addAll(curBlock.getDrops(world, pos, curState, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, held)));
            }
            world.func_175698_g(pos);
            broken++;

            if (!held.func_190926_b() && held.func_77984_f())
                held.func_77972_a(1, player);

            for (BlockPos offset : ORTHO_DIRECTIONS) {
                BlockPos next = pos.func_177971_a(offset);
                if (!visited.contains(next)
                        && world.func_175667_e(next)
                        && world.func_180495_p(next).equals(state)) {
                    queue.add(next);
                    visited.add(next);
                }
            }
        }
    }

    private boolean isPickaxe(ItemStack item) {
        // A stack counts as a pickaxe when its item reports the "pickaxe" tool class or when it is
        // the diamond pickaxe.
        return item.func_77973_b().getToolClasses(item).contains("pickaxe") ||
               item.func_77973_b() == Items.field_151046_w;
    }
    private boolean isLog(Block block) {
        return block instanceof BlockLog;
    }
    private boolean isLeaves(Block block) {
        return block instanceof BlockLeaves;
    }
    private boolean isAxe(ItemStack item) {
        return item.func_77973_b().getToolClasses(item).contains("axe");
    }
    private boolean isHoe(ItemStack item) {
        return item.func_77973_b().getToolClasses(item).contains("hoe");
    }
}
