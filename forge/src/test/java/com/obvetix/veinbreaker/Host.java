package com.obvetix.veinbreaker;

import java.io.File;
import java.lang.reflect.Method;
import net.minecraft.block.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

// The game around the mod, for ForgeExample and the tests: blocks, tools, a world, a player, the
// mod's start, a break and a click.
final class Host {
    static final Block ORE = reg("iron_ore", new Block()), STONE = reg("stone", new Block()),
            FARMLAND = reg("farmland", new BlockFarmland()), LEAVES = reg("leaves", new BlockLeaves()),
            REEDS = reg("reeds", new BlockReed()), COCOA = reg("cocoa", new BlockCocoa()),
            MELON = reg("melon_block", new BlockMelon()), LOG = Blocks.field_150364_r;
    static final IBlockState GROWN = reg("wheat", new BlockCrops()).getDefaultState().withProperty(BlockCrops.AGE, 7),
            YOUNG = GROWN.withProperty(BlockCrops.AGE, 3),
            RIPE_WART = reg("nether_wart", new BlockNetherWart()).getDefaultState().withProperty(BlockNetherWart.field_176486_a, 3),
            YOUNG_WART = RIPE_WART.withProperty(BlockNetherWart.field_176486_a, 1);
    static final Item PICKAXE = new Item(250, "pickaxe"), AXE = new Item(250, "axe"), STICK = new Item(0);

    // Iron ore and an iron pickaxe.
    static {
        ORE.harvestTool = "pickaxe";
        ORE.harvestLevel = 1;
        PICKAXE.harvestLevel = 2;
    }

    final Minecraft mc = Minecraft.func_71410_x();
    final WorldClient world = new WorldClient();
    final EntityPlayerSP player = new EntityPlayerSP();

    // A new game without a config file.
    Host(Side side) throws Exception {
        new File(Loader.instance().getConfigDir(), "veinbreaker.json").delete();
        mc.field_71439_g = player;
        mc.field_71441_e = world;
        player.field_70163_u = 70;
        restart(side);
    }

    static <B extends Block> B reg(String id, B block) {
        return Block.field_149771_c.register(new ResourceLocation(id), block);
    }

    // A new start: default settings, an empty event bus, then Forge's init event to the @Mod class.
    static void restart(Side side) throws Exception {
        VeinBreakerConfig.enabled = true;
        VeinBreakerConfig.dropItems = false;
        VeinBreakerConfig.treeLimit = VeinBreakerConfig.leavesLimit = 256;
        VeinBreakerConfig.customBlocks.clear();
        MinecraftForge.EVENT_BUS.listeners.clear();
        Minecraft.func_71410_x().func_147108_a(null);
        Object mod = VeinBreaker.class.newInstance();
        for (Method m : mod.getClass().getMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class)) m.invoke(mod, new FMLInitializationEvent(side));
    }

    // Fills the box with a block's default state or with the given state.
    void fill(Object what, int x0, int y0, int z0, int x1, int y1, int z1) {
        IBlockState s = what instanceof Block ? ((Block) what).getDefaultState() : (IBlockState) what;
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) world.setBlockState(new BlockPos(x, y, z), s);
    }

    // Five logs from y 64 with 17 leaves round the top.
    void tree(int x, int z) {
        fill(LEAVES, x - 1, 67, z - 1, x + 1, 68, z + 1);
        fill(LEAVES, x, 69, z, x, 69, z);
        fill(LOG, x, 64, z, x, 68, z);
    }

    // A 7x7 field on y 64 round 0,0: 21 grown and 23 young wheat on farmland, ripe and young wart
    // on soul sand, two canes on sand, a melon, and cocoa beside a jungle log.
    void field() {
        fill(FARMLAND, -3, 64, -3, 3, 64, 3);
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++) fill((x + z) % 2 == 0 ? GROWN : YOUNG, x, 65, z, x, 65, z);
        fill(Blocks.field_150425_aM, 2, 64, 3, 3, 64, 3);
        fill(RIPE_WART, 3, 65, 3, 3, 65, 3);
        fill(YOUNG_WART, 2, 65, 3, 2, 65, 3);
        fill(Blocks.field_150354_m, -3, 64, 3, -3, 64, 3);
        fill(REEDS, -3, 65, 3, -3, 66, 3);
        fill(MELON, 3, 65, -3, 3, 65, -3);
        fill(LOG.getDefaultState().withProperty(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE), -3, 64, -3, -3, 64, -3);
        fill(Blocks.field_150350_a, -3, 65, -3, -3, 65, -3);
        fill(COCOA, -4, 64, -3, -4, 64, -3);
    }

    // How many blocks of this kind, or in this state, are near 0,64,0.
    int count(Object what) {
        int n = 0;
        for (int x = -8; x <= 8; x++)
            for (int y = 60; y <= 72; y++)
                for (int z = -8; z <= 8; z++) {
                    IBlockState s = world.func_180495_p(new BlockPos(x, y, z));
                    if (s.equals(what) || s.func_177230_c() == what) n++;
                }
        return n;
    }

    int carried() {
        int n = 0;
        for (ItemStack s : player.field_71071_by.slots) n += s == null ? 0 : s.count;
        return n;
    }

    // As the game breaks a block: Forge's break event, then, if the block is still there, its
    // removal with its drops at the block. Gives the held tool.
    ItemStack breakBlock(Item tool, boolean sneaking, int x, int y, int z) {
        return breakBlock(new ItemStack(tool), sneaking, x, y, z);
    }

    ItemStack breakBlock(ItemStack tool, boolean sneaking, int x, int y, int z) {
        player.mainHand = tool;
        player.sneaking = sneaking;
        BlockPos pos = new BlockPos(x, y, z);
        IBlockState s = world.func_180495_p(pos);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, s, player));
        if (world.func_180495_p(pos).equals(s) && world.func_175698_g(pos))
            for (ItemStack d : s.func_177230_c().getDrops(world, pos, s, 0))
                world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, d));
        return player.mainHand;
    }

    GuiButton button(int id) {
        return mc.currentScreen.field_146292_n.stream().filter(b -> b.field_146127_k == id).findFirst().get();
    }

    void click(int id) {
        ((GuiVeinBreakerConfig) mc.currentScreen).func_146284_a(button(id));
    }
}
