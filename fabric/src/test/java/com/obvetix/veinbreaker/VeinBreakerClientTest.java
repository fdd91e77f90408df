/*
 * JUnit checks of the client side: the three keypad bindings, the join tips, the config screen and
 * the custom block list screen. Tests press keys and tick, click widgets found by the start of
 * their label, and read chat lines or drawn text, so label texts are part of what is pinned down.
 * Each test starts with no config file, a fresh client mod start, an open screen cleared, and clay
 * under the crosshair, so saved settings do not carry from one test to the next.
 */
package com.obvetix.veinbreaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;

class VeinBreakerClientTest {
    /**
     * The three keys, in the order the mod registers them: open, add, remove.
     */
    static final int OPEN = GLFW_KEY_KP_DECIMAL, ADD = GLFW_KEY_KP_ADD, REMOVE = GLFW_KEY_KP_SUBTRACT;
    final class_310 client = class_310.method_1551();
    final class_638 world = new class_638();
    final class_746 player = new class_746(world);
    final class_2338 clay = new class_2338(0, 0, 3);

    @BeforeEach
    void start() throws Exception {
        // With the file gone, the following start loads defaults.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("veinbreaker.json"));
        FabricExample.startMods(true);
        client.method_1507(null);
        // The size fixes widget positions: the list screen's status text sits at x 427 (854 / 2)
        // and 40 above the bottom, so y is 440 at height 480 and 560 at 600.
        client.resize(854, 480);
        client.paused = false;
        world.setBlockState(clay, FabricExample.CLAY.getDefaultState());
        world.setBlockState(clay.method_10084(), FabricExample.IRON_ORE.getDefaultState());
        client.field_1687 = world;
        client.field_1724 = player;
        // A block hit on the clay; tests switch it to true or null to reach the "Look at a block"
        // paths.
        client.field_1765 = new class_3965(clay, false);
    }

    void press(int key) {
        // Keys only act on the next tick, so each press ticks once.
        class_304.press(key);
        client.tick();
    }

    /**
     * Fails on empty chat; each caller presses a key first.
     */
    String lastChat() { return player.messages.get(player.messages.size() - 1).getString(); }

    class_339 widget(String text) {
        for (class_339 w : client.field_1755.children()) {
            // Returns the first child whose label starts with text, so "Enabled" finds "Enabled:
            // On" and "Auto pickup" needs no suffix.
            if (w.getMessage().getString().startsWith(text)) return w;
        }
        throw new AssertionError("no widget " + text);
    }

    class_342 field() {
        // The first class_342 among the screen's children, used here as the max-blocks field.
        return (class_342) client.field_1755.children().stream().filter(w -> w instanceof class_342).findFirst().orElseThrow();
    }

    void click(String text) { ((class_4185) widget(text)).onPress(); }

    List<String> drawn() {
        class_332 ctx = new class_332();
        // Each call renders again, so the latest status message is included.
        client.field_1755.method_25394(ctx, 0, 0, 0);
        return ctx.drawn;
    }

    @Test
    void clientStartRegistersThreeKeypadKeysInOneCategory() {
        // Exactly three, which holds only because startMods clears the list on every start.
        assertEquals(3, KeyBindingHelper.REGISTERED.size());
        for (class_304 key : KeyBindingHelper.REGISTERED) assertEquals("key.categories.veinbreaker", key.getCategory());
        // Labels come from the bound keys, in registration order.
        assertEquals(List.of("Keypad .", "Keypad +", "Keypad -"),
                KeyBindingHelper.REGISTERED.stream().map(k -> k.method_16007().getString()).toList());
    }

    @Test
    void joinSendsFiveColouredTipsOncePerJoinNamingTheBoundKeys() {
        // After rebinding the open key to 'O', the second tip names O, so the tips read the
        // binding at join time.
        KeyBindingHelper.REGISTERED.get(0).setBoundKey('O');
        client.join(world, player);
        client.tick();
        // A second tick still leaves five messages: tips go out once per join, not once per tick.
        client.tick();
        assertEquals(5, player.messages.size());
        assertEquals("Press O to open the config.", player.messages.get(1).getString());
        // One colour per tip in a fixed order; the first tip is also bold.
        assertEquals(List.of(class_124.field_1065, class_124.field_1075, class_124.field_1060, class_124.field_1076, class_124.field_1054),
                player.messages.stream().map(m -> ((class_5250) m).getStyle().color).toList());
        assertTrue(((class_5250) player.messages.get(0)).getStyle().bold);
        client.join(world, player);
        client.tick();
        // A second join sends all five again, giving 10.
        assertEquals(10, player.messages.size());
    }

    @Test
    void openConfigKeyShowsTheScreenOverTheCurrentOneAndIsIgnoredWithoutPlayer() {
        client.field_1724 = null;
        press(OPEN);
        assertNull(client.field_1755);
        client.field_1724 = player;
        // Paused: the press opens nothing yet, but it is not lost; the next unpaused tick opens
        // the screen without another press.
        client.paused = true;
        press(OPEN);
        assertNull(client.field_1755);
        client.paused = false;
        client.tick();
        class_437 config = client.field_1755;
        assertInstanceOf(VeinBreakerConfigScreen.class, config);
        press(OPEN);
        click("Cancel");
        // Opening over the config screen and cancelling returns to that same screen object.
        assertSame(config, client.field_1755);
    }

    @Test
    void configScreenTogglesAndSavesClampedMaxOrCancels() throws Exception {
        press(OPEN);
        click("Enabled: On");
        click("Auto pickup");
        assertEquals("Enabled: Off", widget("Enabled").getMessage().getString());
        click("Cancel");
        assertNull(client.field_1755);
        // Toggles live only on the screen; Cancel closes it, and enabled stays true.
        assertTrue(VeinBreakerConfig.get().enabled);

        press(OPEN);
        click("Consume durability");
        class_342 max = field();
        max.write("x");
        max.write("1234");
        // The field starts at "64", rejects the non-digit "x", and takes at most five characters,
        // so "64" + "1234" gives "64123".
        assertEquals("64123", max.method_1882());
        click("Save & back");
        assertNull(client.field_1755);
        VeinBreakerConfig.load();
        // Save writes the file, as the reload shows, with 64123 clamped to 4096.
        assertEquals(4096, VeinBreakerConfig.get().maxBlocks);
        assertFalse(VeinBreakerConfig.get().consumeDurability);
        for (String typed : new String[] {"", "0"}) {
            press(OPEN);
            field().method_1852(typed);
            click("Save & back");
            // Empty or zero input saves as the lower bound, 1.
            assertEquals(1, VeinBreakerConfig.get().maxBlocks);
        }

        press(OPEN);
        click("Custom list");
        assertInstanceOf(VeinCustomBlockListScreen.class, client.field_1755);
    }

    @Test
    void quickAddAndRemoveTheBlockUnderTheCrosshair() {
        press(ADD);
        // Messages use the block's display name; repeats report and change nothing.
        assertEquals("Added Clay to the custom list.", lastChat());
        press(ADD);
        assertEquals("Clay is already in the custom list.", lastChat());
        press(REMOVE);
        assertEquals("Removed Clay from the custom list.", lastChat());
        press(REMOVE);
        assertEquals("Clay is not in the custom list.", lastChat());
        VeinBreakerConfig.load();
        // Each change is saved at once, so after add and then remove the reloaded list is empty.
        assertTrue(VeinBreakerConfig.get().customBlocks.isEmpty());
        press(ADD);
        VeinBreakerConfig.load();
        // Stored by registry id, not by display name.
        assertEquals(List.of("minecraft:clay"), List.copyOf(VeinBreakerConfig.get().customBlocks));

        client.field_1765 = new class_3965(clay, true);
        press(ADD);
        assertEquals("Look at a block to add it.", lastChat());
        client.field_1765 = null;
        press(REMOVE);
        assertEquals("Look at a block to remove it.", lastChat());
    }

    @Test
    void customListAddsSelectsDeletesAndKeepsEditsAcrossResize() {
        // Replaces the live set; Cancel later leaves it unchanged, so the screen edits its own
        // copy.
        VeinBreakerConfig.get().customBlocks = new LinkedHashSet<>(List.of("minecraft:wheat", "minecraft:farmland"));
        client.method_1507(new VeinCustomBlockListScreen(null));
        click("Delete");
        // Status lines read text, @x,y and an ARGB colour: orange for hints, green for adds, red
        // for removals.
        assertTrue(drawn().contains("Select a row first. @427,440 #ffffaa00"));
        click("Add");
        assertTrue(drawn().contains("Added Clay. @427,440 #ff55ff55"));
        click("Add");
        assertTrue(drawn().contains("Clay is already in the list. @427,440 #ff55ff55"));
        client.resize(854, 600);
        // The resize keeps the unsaved Clay row, shown with a bullet, while other rows are
        // indented by two spaces.
        assertEquals("• Clay", widget("•").getMessage().getString());
        click("  Wheat Crops");
        click("Delete");
        // The status line moved to y 560 with the new height.
        assertTrue(drawn().contains("Removed Wheat Crops. @427,560 #ffff5555"));
        client.field_1765 = null;
        click("Add");
        assertTrue(drawn().contains("Look at a block first. @427,560 #ffffaa00"));
        click("Cancel");
        // Cancel drops every edit: Clay was added and Wheat Crops removed, yet the stored list is
        // unchanged.
        assertEquals(List.of("minecraft:wheat", "minecraft:farmland"), List.copyOf(VeinBreakerConfig.get().customBlocks));

        client.method_1507(new VeinCustomBlockListScreen(null));
        click("  Farmland");
        click("Delete");
        click("Save");
        assertNull(client.field_1755);
        VeinBreakerConfig.load();
        // Save persists the deletion.
        assertEquals(List.of("minecraft:wheat"), List.copyOf(VeinBreakerConfig.get().customBlocks));
    }

    @Test
    void customListScrollsOnlyWithinItsItems() {
        List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < 12; i++) {
            ids.add("test:block_" + i);
            class_2246.register(ids.get(i), "Block " + i, new class_2248());
        }
        VeinBreakerConfig.get().customBlocks = new LinkedHashSet<>(ids);
        client.method_1507(new VeinCustomBlockListScreen(null));
        click("↑");
        assertEquals("  Block 0", client.field_1755.children().get(0).getMessage().getString());
        for (int i = 0; i < 5; i++) click("↓");
        assertEquals("  Block 2", client.field_1755.children().get(0).getMessage().getString());
        // Ten rows show at once, so with twelve items the first visible row can be Block 0 to
        // Block 2: ↑ at the top does nothing, and five presses of ↓ stop at Block 2 with Block 11
        // in the tenth row.
        assertEquals("  Block 11", client.field_1755.children().get(9).getMessage().getString());
    }
}
