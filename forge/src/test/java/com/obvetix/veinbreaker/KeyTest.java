/*
 * Tests the client keys and the config screen. Each test starts a client-side Host, presses keys
 * on Minecraft and clicks screen buttons by id through Host. Saving is checked by restarting,
 * which resets every setting to its default, so only values read back from veinbreaker.json
 * survive.
 */
package com.obvetix.veinbreaker;

import static com.obvetix.veinbreaker.Host.*;
import static com.obvetix.veinbreaker.VeinBreakerConfig.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.input.Keyboard.*;

import java.io.File;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.*;

class KeyTest {
    Host h;

    @BeforeEach
    void start() throws Exception {
        h = new Host(Side.CLIENT);
    }

    /**
     * Points the crosshair at 0,64,0 with the given hit type, which the add key reads.
     */
    void aim(RayTraceResult.Type type) {
        h.mc.field_71476_x = new RayTraceResult(type, new BlockPos(0, 64, 0));
    }

    @Test
    void openKeyShowsTheScreenThatEditsAndSavesTheSettings() throws Exception {
        h.mc.pressKey(KEY_DECIMAL);
        // Button 0 turns enabling off and 1 turns drop items on. One click on 4 takes the tree
        // limit from 256 to 512, and two on 5 take the leaves limit to 64. Buttons 3 and 6 show
        // the two limits.
        for (int id : new int[] {0, 1, 4, 5, 5}) h.click(id);
        assertEquals("Enabled: OFF|Drop items: ON|Tree limit: 512|Leaves limit: 64",
                h.button(0).field_146126_j + "|" + h.button(1).field_146126_j + "|" + h.button(3).field_146126_j + "|" + h.button(6).field_146126_j);
        // Button 8 saves and closes, and the restart then proves the values were read from the
        // file.
        h.click(8);
        assertNull(h.mc.currentScreen);
        Host.restart(Side.CLIENT);
        assertEquals("false true 512 64", enabled + " " + dropItems + " " + treeLimit + " " + leavesLimit);
    }

    @Test
    void cancelClosesTheScreenWithoutSaving() {
        h.mc.pressKey(KEY_DECIMAL);
        // Screen changes reach the settings only on save. Button 9 cancels, so the defaults stay
        // and no file is written.
        h.click(0);
        h.click(2);
        h.click(9);
        assertNull(h.mc.currentScreen);
        assertEquals("true 256", enabled + " " + treeLimit);
        assertFalse(new File(Loader.instance().getConfigDir(), "veinbreaker.json").exists());
    }

    @Test
    void addKeyAddsTheBlockUnderTheCursorOnceAndSaves() throws Exception {
        h.fill(STONE, 0, 64, 0, 0, 64, 0);
        aim(RayTraceResult.Type.BLOCK);
        // The second press finds the block already listed and only reports it. The saved entry
        // gets a limit of 64.
        h.mc.pressKey(KEY_N);
        h.mc.pressKey(KEY_N);
        assertEquals(asList("已添加 minecraft:stone 到自定义连锁（最大64）", "该方块已在自定义连锁列表中"), h.player.chat);
        Host.restart(Side.CLIENT);
        assertEquals(1, customBlocks.size());
        assertSame(STONE, customBlocks.get(0).block);
        assertEquals(64, customBlocks.get(0).limit);
    }

    @Test
    void addKeyOnAirOrOnNoBlockAddsNothing() {
        // A BLOCK hit on air and a MISS each give their own message, and neither adds anything.
        aim(RayTraceResult.Type.BLOCK);
        h.mc.pressKey(KEY_N);
        aim(RayTraceResult.Type.MISS);
        h.mc.pressKey(KEY_N);
        assertEquals(asList("未指向有效方块", "请指向一个方块"), h.player.chat);
        assertTrue(customBlocks.isEmpty());
    }
}
