/*
 * Tests the mod's chained breaking on the server side. Each test builds shapes in Host's world,
 * breaks one block as a sneaking player would, then counts what is left in the world or carried.
 * The settings are static fields that Host's constructor and restart() reset to defaults. So each
 * test, and each loop case that needs a clean slate, starts with a new Host, which drops limits
 * and custom blocks set earlier. Expected counts are the number of blocks filled minus the number
 * taken.
 */
package com.obvetix.veinbreaker;

import static com.obvetix.veinbreaker.Host.*;
import static com.obvetix.veinbreaker.VeinBreakerConfig.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.input.Keyboard.KEY_DECIMAL;

import net.minecraft.entity.Entity;
import net.minecraft.init.Enchantments;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.*;

class BlockBreakTest {
    Host h;

    @BeforeEach
    void start() throws Exception {
        h = new Host(Side.SERVER);
    }

    @Test
    void startRegistersTheBreakHandlerAndOnTheClientTheKeys() throws Exception {
        // Two ore side by side. A sneaking pickaxe break takes both only if the server start
        // registered the break handler.
        h.fill(ORE, 0, 64, 0, 1, 64, 0);
        h.breakBlock(PICKAXE, true, 0, 64, 0);
        // A server start registers no keys, so this press leaves the screen null. After a client
        // restart the same key opens the config screen.
        h.mc.pressKey(KEY_DECIMAL);
        assertEquals(0, h.count(ORE));
        assertNull(h.mc.currentScreen);
        Host.restart(Side.CLIENT);
        h.mc.pressKey(KEY_DECIMAL);
        assertTrue(h.mc.currentScreen instanceof GuiVeinBreakerConfig);
    }

    @Test
    void oreVeinTakesFaceConnectedOre() {
        // Six ore, x 0..2 by z 0..1. The ore at 3,65,2 touches 2,64,1 only at a corner, so it
        // stays, as does the stone on top.
        h.fill(ORE, 0, 64, 0, 2, 64, 1);
        h.fill(ORE, 3, 65, 2, 3, 65, 2);
        h.fill(STONE, 0, 65, 0, 0, 65, 0);
        h.breakBlock(PICKAXE, true, 0, 64, 0);
        assertEquals(1, h.count(ORE));
        assertEquals(1, h.count(STONE));
    }

    @Test
    void oreDropsOnlyForAToolThatHarvestsItWithItsFortuneOrSilkTouch() {
        h.fill(ORE, 0, 64, 0, 2, 64, 1);
        // This pickaxe lacks the harvest level 2 that Host gives PICKAXE, and the test expects
        // nothing in the inventory from it.
        h.breakBlock(new Item(59, "pickaxe"), true, 0, 64, 0);
        assertEquals(0, h.carried());
        ItemStack pick = new ItemStack(PICKAXE);
        pick.enchantments.put(Enchantments.field_185308_t, 3);
        h.fill(ORE, 0, 64, 0, 2, 64, 1);
        h.breakBlock(pick, true, 0, 64, 0);
        // Six ore broken with Fortune III give 24 items here, four each.
        assertEquals(24, h.carried());
        pick.enchantments.put(Enchantments.field_185306_r, 1);
        h.fill(ORE, 0, 64, 0, 2, 64, 1);
        h.breakBlock(pick, true, 0, 64, 0);
        // Silk Touch is added beside Fortune on the same stack. carried() sums every slot, so 30
        // is the 24 already held plus one item per ore.
        assertEquals(30, h.carried());
    }

    @Test
    void customBlockChainsWithAnyToolUpToItsOwnLimit() {
        // Stone chains with a stick only because it is a custom block. 4x2x4 makes 32 stones, and
        // a limit of 10 leaves 22.
        customBlocks.add(new CustomVeinBlock(STONE, 10));
        h.fill(STONE, 0, 64, 0, 3, 65, 3);
        h.breakBlock(STICK, true, 0, 64, 0);
        assertEquals(32 - 10, h.count(STONE));
    }

    @Test
    void veinLimitCountsBlocksTaken() throws Exception {
        // Each case is a cube side and a start offset. A 4-cube holds 64 blocks, and all are
        // taken. A 5-cube holds 125 and keeps 61 from the corner or from the centre 2,66,2, so the
        // limit of 64 includes the broken block.
        for (int[] c : new int[][] {{4, 0}, {5, 0}, {5, 2}}) {
            // A new Host per case clears customBlocks, which would otherwise gain one entry per
            // case.
            h = new Host(Side.SERVER);
            customBlocks.add(new CustomVeinBlock(STONE, 64));
            h.fill(STONE, 0, 64, 0, c[0] - 1, 63 + c[0], c[0] - 1);
            h.breakBlock(STICK, true, c[1], 64 + c[1], c[1]);
            assertEquals(c[0] * c[0] * c[0] - 64, h.count(STONE));
        }
    }

    @Test
    void axeOnALogFellsTheTreeWithItsLeavesUpToTheTreeLimit() {
        // Five logs plus 17 leaves make 22 blocks, and at the default limits of 256 all of them
        // go.
        h.tree(0, 0);
        h.breakBlock(AXE, true, 0, 64, 0);
        assertEquals(0, h.count(LOG) + h.count(LEAVES));
        // A tree limit of 3 leaves 19 of the 22.
        treeLimit = 3;
        h.tree(0, 0);
        h.breakBlock(AXE, true, 0, 64, 0);
        assertEquals(22 - 3, h.count(LOG) + h.count(LEAVES));
    }

    @Test
    void axeOnLeavesTakesOnlyLeavesUpToTheLeavesLimit() {
        h.tree(0, 0);
        // 0,69,0 is the single top leaf. Breaking it takes all 17 leaves but none of the 5 logs.
        h.breakBlock(AXE, true, 0, 69, 0);
        assertEquals(5, h.count(LOG));
        assertEquals(0, h.count(LEAVES));
        // With a leaves limit of 4, 13 of the 17 remain.
        leavesLimit = 4;
        h.tree(0, 0);
        h.breakBlock(AXE, true, 0, 69, 0);
        assertEquals(17 - 4, h.count(LEAVES));
    }

    @Test
    void grownCropHarvestsTheFieldButYoungCropsAndWart() {
        h.field();
        // Breaking the centre wheat takes every ripe crop in the field and leaves the 23 young
        // wheat and the young wart. The 26 carried items are one per harvested block: 21 wheat, 1
        // wart, 2 cane, 1 cocoa, 1 melon.
        h.breakBlock(STICK, true, 0, 65, 0);
        assertEquals(0, h.count(GROWN) + h.count(RIPE_WART) + h.count(REEDS) + h.count(COCOA) + h.count(MELON));
        assertEquals(23 + 1, h.count(YOUNG) + h.count(YOUNG_WART));
        assertEquals(21 + 1 + 2 + 1 + 1, h.carried());
    }

    @Test
    void wartCaneAndFarmlandStartTheHarvestToo() throws Exception {
        // The starts are the ripe wart, the top cane and the centre farmland. In each case the
        // grown wheat at 0,65,2 must be gone afterwards.
        for (int[] p : new int[][] {{3, 65, 3}, {-3, 66, 3}, {0, 64, 0}}) {
            h = new Host(Side.SERVER);
            h.field();
            h.breakBlock(STICK, true, p[0], p[1], p[2]);
            assertNotEquals(GROWN, h.world.func_180495_p(new BlockPos(0, 65, 2)), "from y " + p[1]);
        }
    }

    @Test
    void dropsGoToTheInventoryOrWithDropItemsToTheBlockAndWhenFullToThePlayer() {
        // Three ore in a row, and all three drops land in the inventory.
        h.fill(ORE, 0, 64, 0, 2, 64, 0);
        h.breakBlock(PICKAXE, true, 0, 64, 0);
        assertEquals(3, h.carried());
        // With dropItems on, all three drops spawn at the centre of the broken block 2,64,2, not
        // at each ore.
        dropItems = true;
        h.fill(ORE, 0, 64, 2, 2, 64, 2);
        h.breakBlock(PICKAXE, true, 2, 64, 2);
        dropItems = false;
        // All 36 slots are filled, so both ore drops spawn at the player's position, 0.0,70.0.
        for (int i = 0; i < 36; i++) h.player.field_71071_by.slots[i] = new ItemStack(STICK);
        h.fill(ORE, 0, 64, 4, 1, 64, 4);
        h.breakBlock(PICKAXE, true, 0, 64, 4);
        String where = "";
        for (Entity e : h.world.loadedEntityList) where += e.field_70165_t + "," + e.field_70163_u + " ";
        assertEquals("2.5,64.5 2.5,64.5 2.5,64.5 0.0,70.0 0.0,70.0 ", where);
    }

    @Test
    void theHeldToolLosesOnePerBlockTaken() {
        h.fill(ORE, 0, 64, 0, 2, 64, 1);
        // Six ore are taken, so the held pickaxe has damage 6.
        assertEquals(6, h.breakBlock(PICKAXE, true, 0, 64, 0).damage);
    }

    @Test
    void onlyTheBrokenBlockGoesUnsneakingDisabledOrWithAWrongTool() throws Exception {
        // Each case gives block, tool, sneaking, enabled. Not sneaking, disabled, an axe on ore
        // and a pickaxe on a log each leave 2 of the 3 blocks, so only the broken block goes.
        Object[][] cases = {{ORE, PICKAXE, false, true}, {ORE, PICKAXE, true, false}, {ORE, AXE, true, true}, {LOG, PICKAXE, true, true}};
        for (Object[] c : cases) {
            // The new Host resets enabled to true before the case sets it.
            h = new Host(Side.SERVER);
            enabled = (Boolean) c[3];
            h.fill(c[0], 0, 64, 0, 2, 64, 0);
            h.breakBlock((Item) c[1], (Boolean) c[2], 0, 64, 0);
            assertEquals(2, h.count(c[0]));
        }
    }

    @Test
    void savedSettingsAndCustomBlocksAreLoadedAtTheNextStart() throws Exception {
        enabled = false;
        dropItems = true;
        treeLimit = 100;
        leavesLimit = 50;
        customBlocks.add(new CustomVeinBlock(STONE, 7));
        // restart() resets these fields and clears the list, so the asserted values can only come
        // from the saved file. Unlike the constructor, restart() does not delete that file.
        VeinBreakerConfigIO.save();
        Host.restart(Side.SERVER);
        assertEquals("false true 100 50 7", enabled + " " + dropItems + " " + treeLimit + " " + leavesLimit + " " + customBlocks.get(0).limit);
        assertSame(STONE, customBlocks.get(0).block);
    }
}
