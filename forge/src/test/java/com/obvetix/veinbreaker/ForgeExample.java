/*
 * Runs one sneaking player through Host's world from main and prints what happened. Each broken
 * count is the total filled minus what count() still finds. The second half aims at a stone, adds
 * it with KEY_N and opens the config screen with KEY_DECIMAL. It then toggles button 1 and saves
 * with button 8, and prints the chat and the written veinbreaker.json.
 */
package com.obvetix.veinbreaker;

import static com.obvetix.veinbreaker.Host.*;
import static org.lwjgl.input.Keyboard.*;

import java.io.File;
import java.nio.file.Files;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

// Starts the Forge mod on the stand-in client as Forge would, then plays as a sneaking player:
// breaks an ore, a log and a grown crop, presses the add and open-config keys, saves a setting.
public class ForgeExample {
    public static void main(String[] args) throws Exception {
        Host h = new Host(Side.CLIENT);
        System.out.println("Started mod " + VeinBreaker.class.getAnnotation(Mod.class).modid() + " on the client");
        // 4 by 2 by 1 makes 8 ore.
        h.fill(ORE, 0, 64, 5, 3, 65, 5);
        ItemStack pickaxe = h.breakBlock(PICKAXE, true, 0, 64, 5);
        System.out.println("Ore vein: " + (8 - h.count(ORE)) + " of 8 iron ore broken, pickaxe damage " + pickaxe.damage);
        // This tree's leaves span x 5..7 and z -1..1, clear of the ore at z 5 and of the field,
        // which ends at x 3.
        h.tree(6, 0);
        ItemStack axe = h.breakBlock(AXE, true, 6, 64, 0);
        System.out.println("Tree: " + (5 - h.count(LOG)) + " of 5 logs, " + (17 - h.count(LEAVES)) + " of 17 leaves broken, axe damage " + axe.damage);
        h.field();
        h.breakBlock(STICK, true, 0, 65, 0);
        System.out.println("Field: " + (21 - h.count(GROWN)) + " of 21 grown wheat harvested; left: " + h.count(YOUNG) + " young wheat, "
                + h.count(YOUNG_WART) + " young wart, " + (h.count(RIPE_WART) + h.count(REEDS) + h.count(COCOA) + h.count(MELON)) + " ripe wart, cane, cocoa or melon");
        // The player is not in loadedEntityList, so its size counts only the dropped item
        // entities.
        System.out.println("Drops: " + h.carried() + " items in the inventory, " + h.world.loadedEntityList.size() + " on the ground");

        h.fill(STONE, 2, 64, -6, 2, 64, -6);
        // The add key reads the block to add from this ray-trace result.
        h.mc.field_71476_x = new RayTraceResult(RayTraceResult.Type.BLOCK, new BlockPos(2, 64, -6));
        h.mc.pressKey(KEY_N);
        h.mc.pressKey(KEY_DECIMAL);
        System.out.print("Open-config key shows " + h.mc.currentScreen.getClass().getSimpleName() + ":");
        // Prints buttons 0 to 9. button(id) throws if no button has that id.
        for (int id = 0; id < 10; id++) System.out.print(" [" + h.button(id).field_146126_j + "]");
        h.click(1);
        System.out.println("\nClicked button 1, now [" + h.button(1).field_146126_j + "], then [Save]");
        h.click(8);
        for (String line : h.player.chat) System.out.println("Chat: " + line);
        // Button 8 wrote the settings to this file in Forge's config folder.
        File file = new File(Loader.instance().getConfigDir(), "veinbreaker.json");
        System.out.println("Saved " + file + ":\n" + new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
