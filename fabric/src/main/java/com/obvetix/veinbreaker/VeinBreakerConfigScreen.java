/*
 * Edits the enabled, auto-pickup, consume-durability and max-blocks settings through a staging
 * copy held in this screen's fields. The constructor copies the values from
 * VeinBreakerConfig.get(), and the three toggle buttons flip those fields and relabel themselves.
 * Nothing reaches the shared config until save-and-back writes all four values and calls
 * VeinBreakerConfig.save(). Cancel only closes, so staged changes are dropped. The custom-list
 * button opens VeinCustomBlockListScreen with this same instance as its parent, so closing that
 * screen returns here with the staged toggles intact.
 */
package com.obvetix.veinbreaker;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * VeinBreaker / 配置界面
 *
 * 简体中文：
 * - 顶部主标题居中显示，位置约为 height/4
 * - 开关按钮统一宽度并水平居中，状态即时文本化（开/关）
 * - 最大连锁数量使用单行文本框，仅接受数字，默认值为配置的已保存值
 * - 提供“自定义列表”入口，以及“保存并返回”和“取消”按钮
 */
public class VeinBreakerConfigScreen extends class_437 {
    /**
     * This is the screen that method_25419 shows again, whether the user left by saving or by
     * cancelling.
     */
    private final class_437 parent;
    private class_4185 enabledBtn;           // 启用按钮
    private class_4185 autoPickupBtn;        // 自动拾取按钮
    private class_4185 consumeDurabilityBtn; // 耗损：开/关
    private class_342 maxField;              // 最大连锁数量输入框

    /**
     * These staging copies are read once in the constructor. They, not the config, drive the
     * button labels and the initial text of the field.
     */
    private boolean enabled;                   // 缓存：是否启用
    private boolean autoPickup;                // 缓存：是否自动拾取
    private boolean consumeDurability;         // 缓存：是否消耗工具耐久
    private int maxBlocks;                     // 缓存：最大连锁数量

    public VeinBreakerConfigScreen(class_437 parent) {
        super(class_2561.method_43471("title.veinbreaker.config"));
        this.parent = parent;
        VeinBreakerConfig cfg = VeinBreakerConfig.get();
        this.enabled = cfg.enabled;
        this.autoPickup = cfg.autoPickup;
        this.consumeDurability = cfg.consumeDurability;
        this.maxBlocks = cfg.maxBlocks;
    }

    // 构建与布局（居中对齐）
    @Override
    protected void method_25426() {
        // Each toggle sits 26 px below the previous one, and the text field gets 32 px. For
        // example, at height 240 the first toggle is at y=60, the third at 112, and the field at
        // 60+26+26+32=144.
        int y = field_22790 / 4;              // 首个控件位于主标题下方
        int w = 220;
        // This centres a 220 px column; at width 854, x = (854-220)/2 = 317.
        int x = (field_22789 - w) / 2;

        // 启用开关
        enabledBtn = class_4185.method_46430(labelEnabled(), b -> {
            // Flips only the staged field and rebuilds the label from it; the config stays
            // untouched until save.
            enabled = !enabled;
            enabledBtn.method_25355(labelEnabled());
        }).method_46434(x, y, w, 20).method_46431();
        method_37063(enabledBtn);
        y += 26;

        // 自动拾取开关
        autoPickupBtn = class_4185.method_46430(labelAuto(), b -> {
            autoPickup = !autoPickup;
            autoPickupBtn.method_25355(labelAuto());
        }).method_46434(x, y, w, 20).method_46431();
        method_37063(autoPickupBtn);
        y += 26;

        // 耗损耐久：开/关
        consumeDurabilityBtn = class_4185.method_46430(labelConsume(), b -> {
            consumeDurability = !consumeDurability;
            consumeDurabilityBtn.method_25355(labelConsume());
        }).method_46434(x, y, w, 20).method_46431();
        method_37063(consumeDurabilityBtn);
        y += 32;

        // 最大连锁数量输入（默认值为已保存值）
        maxField = new class_342(field_22793, x, y, w, 20, null, class_2561.method_43471("ui.veinbreaker.max"));
        maxField.method_1880(5); // 最大值 4096，输入长度限制为 5 位
        maxField.method_1890(s -> s.matches("\\d{0,5}")); // 仅允许最多 5 位数字
        // The field is prefilled from the staged maxBlocks each time the layout is built.
        maxField.method_1852(String.valueOf(maxBlocks));
        method_37063(maxField);
        y += 34;

        // 自定义列表入口
        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.custom_list"), b -> class_310.method_1551().method_1507(new VeinCustomBlockListScreen(this)))
                .method_46434(x, y, w, 20).method_46431());
        y += 26;

        // 保存并返回 / 取消
        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.save_and_back"), b -> {
            // 校验并保存（空输入按 1 处理，结果限制在 1..4096）
            int val;
            try {
                // The filter only admits up to five digits, so the text is normally blank or
                // numeric. Blank text parses as 1, and 128 is used only if parsing still throws.
                val = Integer.parseInt(maxField.method_1882().isBlank() ? "1" : maxField.method_1882());
            } catch (NumberFormatException e) {
                val = 128;
            }
            // For example, typing 99999 saves 4096, while 0 or 00000 saves 1.
            if (val < 1) val = 1;
            if (val > 4096) val = 4096;
            // All four staged values are written together just before save, so the config never
            // holds a mix of old and new values from this screen.
            VeinBreakerConfig cfg = VeinBreakerConfig.get();
            cfg.enabled = enabled;
            cfg.autoPickup = autoPickup;
            cfg.consumeDurability = consumeDurability;
            cfg.maxBlocks = val;
            VeinBreakerConfig.save();
            // Closing goes through the method_25419 override, which shows parent.
            method_25419();
        }).method_46434(x, y, w, 20).method_46431());
        y += 24;
        // Cancel only closes. Staged toggles and typed text live solely in this screen, so they
        // are discarded.
        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.cancel"), b -> method_25419()).method_46434(x, y, w, 20).method_46431());
    }

    // 按钮文本
    private class_2561 labelEnabled() {
        // The label is a translation whose argument is the on or off translation, chosen from the
        // staged value each time it is rebuilt.
        return class_2561.method_43469("ui.veinbreaker.enabled", class_2561.method_43471(enabled ? "ui.veinbreaker.on" : "ui.veinbreaker.off"));
    }
    private class_2561 labelAuto() {
        return class_2561.method_43469("ui.veinbreaker.autopick", class_2561.method_43471(autoPickup ? "ui.veinbreaker.on" : "ui.veinbreaker.off"));
    }

    private class_2561 labelConsume() {
        return class_2561.method_43469("ui.veinbreaker.consume_durability", class_2561.method_43471(consumeDurability ? "ui.veinbreaker.on" : "ui.veinbreaker.off"));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // super renders first, then the title is drawn 20 px above the first toggle and the grey
        // label 12 px above the text field.
        super.method_25394(ctx, mouseX, mouseY, delta);
        // 主标题
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 4 - 20, 0xFFFFFFFF);
        // 小标签
        ctx.method_27535(field_22793, class_2561.method_43471("ui.veinbreaker.max"), maxField.method_46426(), maxField.method_46427() - 12, 0xFFA0A0A0);
    }

    @Override
    public void method_25419() {
        // Both save-and-back and cancel leave the screen through this override.
        class_310.method_1551().method_1507(parent);
    }
}
