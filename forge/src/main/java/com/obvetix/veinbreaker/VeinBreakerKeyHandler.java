/*
 * Registers two client key bindings under one category and reacts to key input: one opens
 * GuiVeinBreakerConfig, the other adds the block under the cursor to
 * VeinBreakerConfig.customBlocks with a default limit of 64 and saves the list through
 * VeinBreakerConfigIO.save(). init() must run before onKeyInput is dispatched, because onKeyInput
 * dereferences the static bindings, which stay null until init() assigns them.
 */
package com.obvetix.veinbreaker;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import org.lwjgl.input.Keyboard;

public class VeinBreakerKeyHandler {
    public static final String CATEGORY = "VeinBreaker";
    public static KeyBinding openConfigKey;
    public static KeyBinding addCustomBlockKey;

    public static void init() {
        // The default keys are numpad . and N; the category string groups both bindings together.
        openConfigKey = new KeyBinding("打开VeinBreaker配置", Keyboard.KEY_DECIMAL, CATEGORY);
        addCustomBlockKey = new KeyBinding("添加自定义连锁方块", Keyboard.KEY_N, CATEGORY);
        ClientRegistry.registerKeyBinding(openConfigKey);
        ClientRegistry.registerKeyBinding(addCustomBlockKey);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (openConfigKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiVeinBreakerConfig());
        }
        if (addCustomBlockKey.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();
            // Returns without a chat message when there is no player or hit result, since a
            // message needs the player.
            if (mc.field_71439_g == null || mc.field_71476_x == null) return;
            RayTraceResult ray = mc.field_71476_x;
            if (ray.field_72313_a == RayTraceResult.Type.BLOCK) {
                Block block = mc.field_71441_e.func_180495_p(ray.func_178782_a()).func_177230_c();
                ResourceLocation id = Block.field_149771_c.func_177774_c(block);
                // Rejects air and any block with no registry id, so only blocks with an id can
                // enter the list.
                if (block == Blocks.field_150350_a || id == null) {
                    mc.field_71439_g.func_145747_a(new TextComponentString("未指向有效方块"));
                    return;
                }
                // 判断是否已存在
                for (CustomVeinBlock cb : VeinBreakerConfig.customBlocks) {
                    if (cb.block == block) {
                        mc.field_71439_g.func_145747_a(new TextComponentString("该方块已在自定义连锁列表中"));
                        return;
                    }
                }
                // 默认limit为64
                VeinBreakerConfig.customBlocks.add(new CustomVeinBlock(block, 64));
                // Saves right after the add, so the stored list matches memory without opening the
                // config screen.
                VeinBreakerConfigIO.save();
                mc.field_71439_g.func_145747_a(new TextComponentString("已添加 " + block.func_149732_F() + " 到自定义连锁（最大64）"));
            } else {
                mc.field_71439_g.func_145747_a(new TextComponentString("请指向一个方块"));
            }
        }
    }
}
