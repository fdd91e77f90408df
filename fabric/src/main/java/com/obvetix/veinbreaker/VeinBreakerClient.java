/*
 * Registers three key bindings through KeyBindingHelper, which default to the keypad decimal, plus
 * and minus keys, and hooks two Fabric events to them. On each connection JOIN, the
 * shownTipsThisJoin flag is reset and sendColoredTipsOnce is queued through client.execute, so
 * five colored tip lines are sent at most once per join. At the end of every client tick, unless
 * client.method_1493() is true, the handler polls each binding. The first binding opens
 * VeinBreakerConfigScreen. The other two add or remove the block under the crosshair in
 * VeinBreakerConfig.customBlocks and save the result straight away.
 */
package com.obvetix.veinbreaker;

import java.util.LinkedHashSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2248;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

/**
 * 客户端：按键、客户端 tick 处理、入服 Tips。
 * 设计要点：
 * - 每次入服仅发送一次彩色 Tips。
 */
public final class VeinBreakerClient implements ClientModInitializer {
    /**
     * All three are assigned in onInitializeClient before the tick callback is registered, and the
     * callback reads them on every tick.
     */
    private class_304 openConfig;
    private class_304 quickAdd;
    private class_304 quickRemove;

    // 入服后的“已发送”标记，用于确保仅发送一次
    private boolean shownTipsThisJoin = false;

    @Override
    public void onInitializeClient() {
        // 按键注册（客户端分类）；默认键：小键盘 . / + / -
        openConfig = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.veinbreaker.open_config",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_KP_DECIMAL,
                "key.categories.veinbreaker"
        ));
        // All three bindings share the key.categories.veinbreaker category and the same first type
        // argument, and differ only in translation key and default key.
        quickAdd = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.veinbreaker.quick_add",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_KP_ADD,
                "key.categories.veinbreaker"
        ));
        quickRemove = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.veinbreaker.quick_remove",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_KP_SUBTRACT,
                "key.categories.veinbreaker"
        ));

        // 入服事件：重置标记并延时一次发送彩色 Tips
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The flag is reset here, ahead of the deferred send, so each new join can show the
            // tips once more. Without the reset, the flag left from the previous session would
            // suppress them.
            shownTipsThisJoin = false;
            // The send is handed to client.execute rather than called inside the JOIN callback.
            // sendColoredTipsOnce rechecks field_1724 for null itself.
            client.execute(() -> sendColoredTipsOnce(client));
        });

        // 客户端 tick：处理快捷键打开GUI/快速增删
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // When client.method_1493() is true, the whole tick body is skipped, so none of the
            // three bindings is polled on that tick.
            if (client.method_1493()) return;

            // 打开配置 GUI（容错）
            while (openConfig.method_1436()) {
                // With no field_1724, continue goes straight back to the loop condition, so that
                // press opens nothing and is not retried.
                if (client.field_1724 == null) continue;
                // Catching Throwable rather than Exception also covers Errors raised while
                // building or showing the screen. The failure is logged with its stack trace and a
                // chat message is shown, so nothing propagates out of the tick callback.
                try {
                    // client.field_1755 becomes the parent screen, which VeinBreakerConfigScreen
                    // shows again from its method_25419.
                    client.method_1507(new VeinBreakerConfigScreen(client.field_1755));
                } catch (Throwable t) {
                    VeinBreaker.LOGGER.error("Open config GUI failed", t);
                    client.field_1724.method_7353(class_2561.method_43470("VeinBreaker 配置界面打开失败：请检查游戏/Fabric 版本是否与模组构建版本一致。"), false);
                }
            }

            // 快速添加
            while (quickAdd.method_1436()) {
                // Each true result from method_1436 runs one add. If a second press of the same
                // block is handled, it finds the id already present and reports already_in.
                quickAddUnderCrosshair(client);
            }
            // 快速移除
            while (quickRemove.method_1436()) {
                quickRemoveUnderCrosshair(client);
            }
        });
    }

    /**
     * 入服后仅发送一次彩色 Tips（含提示头与说明）。
     * 逐条着色，保证颜色不被后续 append 覆盖。
     */
    private void sendColoredTipsOnce(class_310 client) {
        // The flag check comes first, so repeated calls within one join return without sending.
        // The flag is set only after the player null check passes, so a call made while field_1724
        // is null does not use up the single send.
        if (shownTipsThisJoin) return;
        if (client == null || client.field_1724 == null) return;
        shownTipsThisJoin = true;

        // English:
        //   Send a sequence of independently colored lines to avoid any inheritance/append pitfalls.
        //   Key names are obtained dynamically from the actual KeyBindings to reflect user rebinds.
        // 简体中文：
        //   逐行单独着色，避免通过 append 继承样式导致的覆盖问题；按键名来自已注册的 KeyBinding，自动反映用户改键结果。
        class_746 player = client.field_1724;

        class_2561 header = class_2561.method_43471("chat.veinbreaker.tips.header").method_27694(s -> s.method_10982(true).method_10977(class_124.field_1065));
        // method_43469 passes the binding's display text as the translation argument. The header
        // and custom lines use method_43471 and take no argument.
        class_2561 configLine = class_2561.method_43469("chat.veinbreaker.tips.config", openConfig.method_16007()).method_27694(s -> s.method_10977(class_124.field_1075));
        class_2561 addLine = class_2561.method_43469("chat.veinbreaker.tips.add", quickAdd.method_16007()).method_27694(s -> s.method_10977(class_124.field_1060));
        class_2561 removeLine = class_2561.method_43469("chat.veinbreaker.tips.remove", quickRemove.method_16007()).method_27694(s -> s.method_10977(class_124.field_1076));
        class_2561 customLine = class_2561.method_43471("chat.veinbreaker.tips.custom").method_27694(s -> s.method_10977(class_124.field_1054));

        player.method_7353(header, false);
        player.method_7353(configLine, false);
        player.method_7353(addLine, false);
        player.method_7353(removeLine, false);
        player.method_7353(customLine, false);
    }

    /**
     * Only a block hit whose type is field_1332 counts; any other target falls to the else branch
     * and asks for a block. The registry id string from class_7923.field_41175 is the stored key,
     * while the display name is used only in chat messages.
     */
    private void quickAddUnderCrosshair(class_310 mc) {
        if (mc == null || mc.field_1687 == null || mc.field_1724 == null) return;
        class_239 hit = mc.field_1765;
        if (hit instanceof class_3965 bhr && bhr.method_17783() == class_239.class_240.field_1332) {
            class_2680 state = mc.field_1687.method_8320(bhr.method_17777());
            class_2248 block = state.method_26204();
            String idStr = class_7923.field_41175.method_10221(block).toString();
            String name = block.method_9518().getString();
            VeinBreakerConfig cfg = VeinBreakerConfig.get();
            if (cfg.customBlocks.contains(idStr)) {
                mc.field_1724.method_7353(class_2561.method_43469("chat.veinbreaker.already_in", name), false);
                return;
            }
            // Copying into a new LinkedHashSet keeps insertion order, so the new id lands at the
            // end. VeinCustomBlockListScreen reads the set in iteration order, so the new id
            // appears as its last row.
            cfg.customBlocks = new LinkedHashSet<>(cfg.customBlocks);
            cfg.customBlocks.add(idStr);
            // The change is saved at once, unlike the list screen, which writes only when its save
            // button is pressed.
            VeinBreakerConfig.save();
            mc.field_1724.method_7353(class_2561.method_43469("chat.veinbreaker.add_success", name), false);
        } else {
            mc.field_1724.method_7353(class_2561.method_43471("chat.veinbreaker.need_block_for_add"), false);
        }
    }

    /**
     * Works the same way as quickAddUnderCrosshair, with the same target check and id lookup, but
     * reports not_in when the id is absent; otherwise it removes the id and saves.
     */
    private void quickRemoveUnderCrosshair(class_310 mc) {
        if (mc == null || mc.field_1687 == null || mc.field_1724 == null) return;
        class_239 hit = mc.field_1765;
        if (hit instanceof class_3965 bhr && bhr.method_17783() == class_239.class_240.field_1332) {
            class_2680 state = mc.field_1687.method_8320(bhr.method_17777());
            class_2248 block = state.method_26204();
            String idStr = class_7923.field_41175.method_10221(block).toString();
            String name = block.method_9518().getString();
            VeinBreakerConfig cfg = VeinBreakerConfig.get();
            if (!cfg.customBlocks.contains(idStr)) {
                mc.field_1724.method_7353(class_2561.method_43469("chat.veinbreaker.not_in", name), false);
                return;
            }
            // Uses the same copy-then-mutate step as the add path, so the remaining ids keep their
            // relative order.
            cfg.customBlocks = new LinkedHashSet<>(cfg.customBlocks);
            cfg.customBlocks.remove(idStr);
            VeinBreakerConfig.save();
            mc.field_1724.method_7353(class_2561.method_43469("chat.veinbreaker.remove_success", name), false);
        } else {
            mc.field_1724.method_7353(class_2561.method_43471("chat.veinbreaker.need_block_for_remove"), false);
        }
    }
}
