/*
 * Serves as the shared test fixture and as a runnable demo. It registers a few blocks and a tool,
 * boots the mod from the entry points in fabric.mod.json, and offers helpers that both test
 * classes use. main() builds a server world with an ore cluster and a wheat field, then has a
 * sneaking player break one block of each; it prints which blocks vanished, where the drops are
 * and the tool damage. It then joins a client, presses the keypad keys, and prints the chat and
 * the config screen. startMods must run before any break or key press, because it installs the
 * handlers and key bindings.
 */
package com.obvetix.veinbreaker;

import static org.lwjgl.glfw.GLFW.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part: starts the mod from fabric.mod.json, then a sneaking player breaks an ore and a crop,
 * joins on the client, quick-adds the block under the crosshair and opens the config screen.
 */
public final class FabricExample {
    /**
     * These are static, so each is registered once, when the class is first used; both test
     * classes refer to these same instances.
     */
    static final class_2248 IRON_ORE = class_2246.register("minecraft:iron_ore", "Iron Ore", new class_2248());
    static final class_2344 FARMLAND = class_2246.register("minecraft:farmland", "Farmland", new class_2344());
    static final class_2302 WHEAT = class_2246.register("minecraft:wheat", "Wheat Crops", new class_2302());
    static final class_2248 CLAY = class_2246.register("minecraft:clay", "Clay", new class_2248());
    static final class_1792 PICKAXE = new class_1792(250);

    static {
        // Adds IRON_ORE to two shared sets and PICKAXE to one, once per run; the handler tests
        // rely on these memberships when IRON_ORE chains with PICKAXE.
        class_3481.field_28988.add(IRON_ORE);
        class_3481.field_33715.add(IRON_ORE);
        class_3489.field_42614.add(PICKAXE);
    }

    /** Reads fabric.mod.json and its language file, then creates and calls the entry points. */
    static void startMods(boolean client) throws Exception {
        // Clears the listeners and key bindings left by an earlier start, so each @BeforeEach can
        // call this again without duplicate handlers; the client test expects exactly three keys.
        Event.resetAll();
        KeyBindingHelper.REGISTERED.clear();
        JsonObject mod;
        try (InputStream in = FabricExample.class.getResourceAsStream("/fabric.mod.json")) {
            // A missing descriptor makes getResourceAsStream return null, and the reader then
            // fails, so fabric.mod.json must be on the test classpath.
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The language file is optional; its entries are merged into the shared table, so a
        // repeated start overwrites the same keys.
        try (InputStream in = FabricExample.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
            if (in != null) class_5250.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
        }
        JsonObject entry = mod.getAsJsonObject("entrypoints");
        // Main entry points run on both sides, in the order of the JSON array, each created
        // through its public no-argument constructor.
        for (JsonElement e : entry.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // A server-only start, as in the handler test, skips the client entry points, so no key
        // bindings are registered.
        if (!client) return;
        for (JsonElement e : entry.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** A sneaking player with a fresh pickaxe at (0, 1, -3). */
    static class_3222 sneakingMiner(class_3218 world) {
        class_3222 player = new class_3222(world);
        // Places the player at the centre of block (0, 1, -3); the tests expect pulled drops at
        // exactly (0.5, 1.0, -2.5).
        player.method_5808(0.5, 1, -2.5, 0, 0);
        // Sneaking is what lets a break start a chain; tests switch it off to check that a break
        // stays single.
        player.setSneaking(true);
        // A fresh stack on each call, so every test starts at zero damage.
        player.setMainHandStack(new class_1799(PICKAXE, 1));
        return player;
    }

    static List<class_2338> gone(class_3218 world, List<class_2338> placed) {
        List<class_2338> gone = new ArrayList<>();
        // Keeps each position whose state passes method_26215, in the order of placed; callers
        // count these as broken.
        for (class_2338 p : placed) if (world.method_8320(p).method_26215()) gone.add(p);
        return gone;
    }

    /**
     * Sums drop stack counts keyed by each drop's coordinates as text, and the TreeMap sorts the
     * keys so output is stable. For example, four ores pulled to the player give {(0.5, 1.0,
     * -2.5)=4}.
     */
    static Map<String, Integer> dropsByPlace(class_3218 world) {
        Map<String, Integer> places = new TreeMap<>();
        for (class_1542 drop : world.method_8390(class_1542.class, new net.minecraft.class_238(new class_2338(0, 0, 0)).method_1014(100), d -> true)) {
            // Drops at the same spot merge into one count; with autoPickup off, each broken block
            // leaves its own key, such as (1.5, 0.5, 0.5).
            places.merge("(" + drop.method_23317() + ", " + drop.method_23318() + ", " + drop.method_23321() + ")", drop.method_6983().getCount(), Integer::sum);
        }
        return places;
    }

    public static void main(String[] args) throws Exception {
        // Client start, so the keypad keys exist for the second half.
        startMods(true);
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        List<class_2338> ores = new ArrayList<>();
        // Six ores touch face to face from (0, 0, 0), including (0, 0, 1) and the column at x = 2;
        // (5, 0, 0) sits apart, with x = 3 and 4 empty.
        for (int[] p : new int[][] {{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {2, 1, 0}, {2, 2, 0}, {0, 0, 1}, {5, 0, 0}}) {
            class_2338 pos = new class_2338(p[0], p[1], p[2]);
            world.setBlockState(pos, IRON_ORE.getDefaultState());
            ores.add(pos);
        }
        List<class_2338> crops = new ArrayList<>();
        for (int x = 10; x < 13; x++) {
            for (int z = 0; z < 3; z++) {
                world.setBlockState(new class_2338(x, 0, z), FARMLAND.getDefaultState());
                class_2338 crop = new class_2338(x, 1, z);
                // Every crop gets 7 except (12, 1, 2), which gets 3; the handler test shows the
                // 3-valued crop left standing.
                world.setBlockState(crop, new class_2680(WHEAT, x == 12 && z == 2 ? 3 : 7));
                crops.add(crop);
            }
        }
        class_3222 player = sneakingMiner(world);
        System.out.println("World: " + ores.size() + " iron ores (one apart at (5, 0, 0)), a 3x3 wheat field with one young crop at (12, 1, 2)");

        // The break goes through field_13974, and server.runTasks() follows before anything is
        // read, the same order as breakAt in the handler test.
        player.field_13974.method_14266(ores.get(0));
        server.runTasks();
        System.out.println("Sneak-broke the ore at (0, 0, 0); ores gone: " + gone(world, ores));
        System.out.println("Drops (items by place): " + dropsByPlace(world) + "; player at (0.5, 1.0, -2.5)");
        System.out.println("Pickaxe damage: " + player.method_6047().getDamage() + " of " + PICKAXE.maxDamage);

        // Clears the ore drops so that the crop drops print on their own.
        world.entities.clear();
        player.field_13974.method_14266(crops.get(0));
        server.runTasks();
        List<class_2338> harvested = gone(world, crops);
        System.out.println("Sneak-broke the wheat at (10, 1, 0); crops gone: " + harvested.size() + " " + harvested);
        System.out.println("Young wheat at (12, 1, 2) still standing: " + !world.method_8320(new class_2338(12, 1, 2)).method_26215());
        System.out.println("Drops (items by place): " + dropsByPlace(world));
    
        class_310 client = class_310.method_1551();
        class_638 clientWorld = new class_638();
        class_2338 clay = new class_2338(0, 0, 3);
        clientWorld.setBlockState(clay, CLAY.getDefaultState());
        class_746 me = new class_746(clientWorld);
        client.join(clientWorld, me);
        // The tick after join is what sends the joining tips.
        client.tick();
        System.out.println("Chat on joining:");
        // Starting from 0 prints every tip; the later call starts at 5 to skip the five tips.
        printNewMessages(me, 0);
        // The false flag makes this count as a block under the crosshair; the client test shows
        // that true or null instead give "Look at a block" messages.
        client.field_1765 = new class_3965(clay, false);
        // A press is handled on the next tick, so tick() follows each press.
        class_304.press(GLFW_KEY_KP_ADD);
        client.tick();
        System.out.println("Pressed Keypad + with the crosshair on clay:");
        printNewMessages(me, 5);
        System.out.println("Custom blocks now: " + VeinBreakerConfig.get().customBlocks);
        class_304.press(GLFW_KEY_KP_DECIMAL);
        client.tick();
        class_332 ctx = new class_332();
        // Rendering into a fresh class_332 records each drawn string in ctx.drawn.
        client.field_1755.method_25394(ctx, 0, 0, 0);
        System.out.println("Pressed Keypad . and the screen shows:");
        for (String line : ctx.drawn) System.out.println("  " + line);
    }

    static void printNewMessages(class_1657 player, int from) {
        for (int i = from; i < player.messages.size(); i++) System.out.println("  " + player.messages.get(i).getString());
    }
}
