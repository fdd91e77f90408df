/*
 * JUnit checks of the server-side chain break. Each test starts from no config file, a server-only
 * mod start and a fresh sneaking miner. It places blocks, breaks one, runs queued tasks, then
 * checks what vanished, where drops lie and the tool damage. JUnit makes a new instance per test,
 * so the world and server fields start empty each time, and startMods reloads defaults into the
 * static config.
 */
package com.obvetix.veinbreaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.server.MinecraftServer;

class VeinMiningHandlerTest {
    /**
     * Sits in two sets other than IRON_ORE's; in the tests it never chains, with PICKAXE or with a
     * plain class_1792(0).
     */
    static final class_2248 LOG_ORE = class_2246.register("test:log_ore", "Log Ore", new class_2248());

    static {
        class_3481.field_29193.add(LOG_ORE);
        class_3481.field_33713.add(LOG_ORE);
    }

    MinecraftServer server = new MinecraftServer();
    class_3218 world = new class_3218(server);
    class_3222 player;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("veinbreaker.json"));
        // Server-only, so no key bindings are registered.
        FabricExample.startMods(false);
        player = FabricExample.sneakingMiner(world);
    }

    /** Places a row of blocks along x from 0 and returns their positions. */
    List<class_2338> row(class_2248 block, int length) {
        List<class_2338> placed = new java.util.ArrayList<>();
        for (int x = 0; x < length; x++) {
            placed.add(new class_2338(x, 0, 0));
            world.setBlockState(placed.get(x), block.getDefaultState());
        }
        return placed;
    }

    int breakAt(class_2338 pos, List<class_2338> placed) {
        player.field_13974.method_14266(pos);
        server.runTasks();
        // Counts every placed block that is gone, including ones broken earlier in the same test.
        return FabricExample.gone(world, placed).size();
    }

    @Test
    void startLoadsDefaultsAndRegistersTheHandler() {
        VeinBreakerConfig cfg = VeinBreakerConfig.get();
        assertTrue(cfg.enabled && cfg.autoPickup && cfg.consumeDurability);
        assertEquals(64, cfg.maxBlocks);
        assertTrue(cfg.customBlocks.isEmpty());
        // Defaults chain a row of three from its end.
        assertEquals(3, breakAt(new class_2338(0, 0, 0), row(FabricExample.IRON_ORE, 3)));
    }

    @Test
    void oreVeinBreaksFaceConnectedOresPullsDropsAndWearsTheTool() {
        List<class_2338> ores = row(FabricExample.IRON_ORE, 4);
        // Touches (3, 0, 0) only along an edge, so it is not part of the vein.
        class_2338 diagonal = new class_2338(4, 1, 0);
        world.setBlockState(diagonal, FabricExample.IRON_ORE.getDefaultState());
        // Face-adjacent to the start but a different block, so it stays.
        world.setBlockState(new class_2338(0, 0, 1), class_2246.field_10213.getDefaultState());

        assertEquals(4, breakAt(ores.get(0), ores));
        assertFalse(world.method_8320(diagonal).method_26215());
        assertFalse(world.method_8320(new class_2338(0, 0, 1)).method_26215());
        assertEquals(Map.of("(0.5, 1.0, -2.5)", 4), FabricExample.dropsByPlace(world));
        // Three damage for four blocks broken: one point for each block beyond the first.
        assertEquals(3, player.method_6047().getDamage());
    }

    @Test
    void netherQuartzOreChains() {
        assertEquals(2, breakAt(new class_2338(0, 0, 0), row(class_2246.field_10213, 2)));
    }

    @Test
    void customBlockChainsWithAnyTool() {
        VeinBreakerConfig.get().customBlocks = new LinkedHashSet<>(List.of("minecraft:clay"));
        player.setMainHandStack(class_1799.EMPTY);
        // With an empty hand, a custom block still chains all five.
        assertEquals(5, breakAt(new class_2338(0, 0, 0), row(FabricExample.CLAY, 5)));
    }

    @Test
    void noChainWhenNotSneakingDisabledOrWithTheWrongTool() {
        List<class_2338> ores = row(FabricExample.IRON_ORE, 3);
        player.setSneaking(false);
        assertEquals(1, breakAt(ores.get(0), ores));
        player.setSneaking(true);
        VeinBreakerConfig.get().enabled = false;
        // The total of 2 includes the earlier break, so with the mod disabled only the one block
        // went.
        assertEquals(2, breakAt(ores.get(1), ores));
        VeinBreakerConfig.get().enabled = true;
        List<class_2338> axeOres = row(LOG_ORE, 3);
        assertEquals(1, breakAt(axeOres.get(0), axeOres));
        player.setMainHandStack(new class_1799(new class_1792(0), 1));
        // Still only one more block breaks, so neither tool chains LOG_ORE.
        assertEquals(2, breakAt(axeOres.get(1), axeOres));
    }

    @Test
    void maxBlocksCapsTheChainAndItsOwnBreaksStartNoOther() {
        VeinBreakerConfig.get().maxBlocks = 3;
        // The cap of 3 counts blocks beyond the first, so 1 + 3 = 4 of 10 break; had chained
        // breaks started their own chains, more would go.
        assertEquals(4, breakAt(new class_2338(0, 0, 0), row(FabricExample.IRON_ORE, 10)));
        // Damage matches the three chained blocks.
        assertEquals(3, player.method_6047().getDamage());
    }

    @Test
    void dropsStayAndToolKeepsWhenThoseSettingsAreOff() {
        VeinBreakerConfig.get().autoPickup = false;
        VeinBreakerConfig.get().consumeDurability = false;
        breakAt(new class_2338(0, 0, 0), row(FabricExample.IRON_ORE, 2));
        // Without pickup, each drop stays at its block's centre, one per block, and the tool takes
        // no damage.
        assertEquals(Map.of("(0.5, 0.5, 0.5)", 1, "(1.5, 0.5, 0.5)", 1), FabricExample.dropsByPlace(world));
        assertEquals(0, player.method_6047().getDamage());
    }

    @Test
    void matureCropsOnConnectedFarmlandAreHarvestedYoungOnesStay() {
        VeinBreakerConfig.get().maxBlocks = 3;
        List<class_2338> crops = new java.util.ArrayList<>();
        for (int x = 0; x < 6; x++) {
            int z = x == 5 ? 2 : 0; // (5, 1, 2) stands on farmland that touches none of the others
            world.setBlockState(new class_2338(x, 0, z), FabricExample.FARMLAND.getDefaultState());
            crops.add(new class_2338(x, 1, z));
            world.setBlockState(crops.get(x), new class_2680(FabricExample.WHEAT, x == 1 ? 3 : 7));
        }
        // The young crop at (1, 1, 0) stays, yet crops past it are taken, so the chain links
        // through the farmland; 1 + 3 = 4, and (5, 1, 2) stays.
        assertEquals(4, breakAt(crops.get(0), crops));
        assertEquals(List.of(crops.get(0), crops.get(2), crops.get(3), crops.get(4)), FabricExample.gone(world, crops));
    }

    @Test
    void savedConfigIsWhatTheNextStartLoads() throws Exception {
        VeinBreakerConfig cfg = VeinBreakerConfig.get();
        cfg.enabled = false;
        cfg.maxBlocks = 12;
        cfg.customBlocks = new LinkedHashSet<>(List.of("minecraft:clay", "minecraft:stone"));
        VeinBreakerConfig.save();
        FabricExample.startMods(false);
        assertFalse(VeinBreakerConfig.get().enabled);
        assertEquals(12, VeinBreakerConfig.get().maxBlocks);
        // A restart reads back the saved values, with the custom block order kept.
        assertEquals(List.of("minecraft:clay", "minecraft:stone"), List.copyOf(VeinBreakerConfig.get().customBlocks));
    }
}
