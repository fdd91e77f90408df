/*
 * Edits a working copy of the custom block id list. The constructor copies cfg.customBlocks into
 * items in iteration order. Add, delete, selection and scrolling change only items until the save
 * button writes it back as a new LinkedHashSet and calls VeinBreakerConfig.save(). A pool of row
 * buttons acts as a window over items: row i shows items[scroll + i]. rebuildListTexts refreshes
 * every row's label and active flag after any change to items, selected or scroll. onAdd and
 * onDelete keep scroll and selected consistent through ensureSelectionVisible. Cancel and closing
 * return to parent without writing.
 */
package com.obvetix.veinbreaker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

/**
 * VeinBreaker / 自定义方块列表界面
 *
 * 简体中文：
 * - 使用按钮行组成的滚动列表，支持上下滚动按钮
 * - 底部一行按钮对齐：【添加】【删除】【保存】【取消】
 * - 操作提示显示在界面底部，避免与按钮冲突
 * - 选中项以行首圆点标记，索引按滚动偏移换算
 */
public class VeinCustomBlockListScreen extends class_437 {
    private final class_437 parent;
    /**
     * Holds registry id strings. onAdd checks contains before adding, so items holds no duplicates
     * added here.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Rebuilt on every method_25426 with one button per visible row; index i shows item scroll +
     * i.
     */
    private final List<class_4185> rowButtons = new ArrayList<>();

    /**
     * -1 means nothing is selected; otherwise it is an index into items, not into rowButtons.
     */
    private int selected = -1;               // 当前选中行
    /**
     * This is the index of the item in the top row. The scroll buttons and ensureSelectionVisible
     * keep it within 0..max(0, items.size() - visibleRows).
     */
    private int scroll = 0;                  // 滚动偏移
    /**
     * This is only a default; method_25426 recomputes it from the screen height.
     */
    private int visibleRows = 9;             // 可视行数

    private int listX;                        // 列表范围（像素）
    private int listY;                        // 列表起始 Y
    private int listW;                        // 列表宽
    private int rowH;                         // 单行高度

    /**
     * Nothing is drawn until setHint stores a non-empty message.
     */
    private String hint = "";                 // 底部提示
    private int hintColor = 0xFFA0A0A0;

    public VeinCustomBlockListScreen(class_437 parent) {
        super(class_2561.method_43471("title.veinbreaker.custom_list"));
        this.parent = parent;
        // 从配置载入（使用稳定顺序：基于配置集合的插入顺序）
        VeinBreakerConfig cfg = VeinBreakerConfig.get();
        // The set's iteration order becomes the row order, so ids added by the quick-add key
        // appear last.
        items.addAll(cfg.customBlocks);
    }

    /**
     * This also runs again when the window is resized; items are loaded once, when the screen is
     * created, so unsaved adds and deletes made here survive a resize.
     */
    @Override
    protected void method_25426() {
        // 清理旧按钮
        rowButtons.clear();

        // 布局计算
        listW = 320; // 列表宽
        rowH = 20;   // 行高
        listX = (field_22789 - listW) / 2;
        listY = field_22790 / 4; // 列表起始 y（主标题下方一点）
        // The row count adapts to the screen height, clamped to 6..12. At height 480, listY=120
        // and (480-120-120)/24 = 10 rows; at height 240, (240-60-120)/24 = 2, which is raised to
        // 6.
        visibleRows = Math.max(6, Math.min(12, (field_22790 - listY - 120) / (rowH + 4))); // 根据屏高自适应行数（保留上下区域给标题/底功能/提示）

        // 创建列表行按钮
        for (int i = 0; i < visibleRows; i++) {
            int y = listY + i * (rowH + 4);
            // Every row shares onRowClick, which identifies its row by comparing the clicked
            // button against rowButtons by identity.
            class_4185 btn = class_4185.method_46430(class_2561.method_43470(""), this::onRowClick)
                    .method_46434(listX, y, listW, rowH)
                    .method_46431();
            // rowButtons keeps the value method_37063 returns, and these are the references that
            // onRowClick compares against.
            rowButtons.add(method_37063(btn));
        }

        // 滚动按钮（在列表右侧）
        int scrollBtnW = 24;
        method_37063(class_4185.method_46430(class_2561.method_43470("↑"), b -> {
            // Scrolls up one row and stops at 0.
            if (scroll > 0) { scroll--; rebuildListTexts(); }
        }).method_46434(listX + listW + 6, listY, scrollBtnW, rowH).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("↓"), b -> {
            // Stops once the last item sits in the bottom row. For example, with 15 items and 9
            // rows, scroll tops out at 6.
            if (scroll + visibleRows < items.size()) { scroll++; rebuildListTexts(); }
        }).method_46434(listX + listW + 6, listY + (visibleRows - 1) * (rowH + 4), scrollBtnW, rowH).method_46431());

        // 底部一行按钮
        int gap = 6;
        // Four buttons with three 6 px gaps fill the 320 px list width: (320 - 18) / 4 = 75 px
        // each.
        int btnW = (listW - gap * 3) / 4;
        int baseY = listY + visibleRows * (rowH + 4) + 12;

        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.add"), b -> onAdd())
                .method_46434(listX, baseY, btnW, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.remove"), b -> onDelete())
                .method_46434(listX + (btnW + gap) * 1, baseY, btnW, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.save"), b -> onSave())
                .method_46434(listX + (btnW + gap) * 2, baseY, btnW, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("button.veinbreaker.cancel"), b -> onCancel())
                .method_46434(listX + (btnW + gap) * 3, baseY, btnW, 20).method_46431());

        // Row labels are refreshed after every layout, including one triggered by a resize,
        // because the new row buttons start blank.
        rebuildListTexts();
    }

    private void onRowClick(class_4185 b) {
        // 根据按钮定位其行号
        for (int i = 0; i < rowButtons.size(); i++) {
            if (rowButtons.get(i) == b) {
                // Row i maps to item scroll + i, so clicks on rows past the end of items change
                // nothing.
                int idx = scroll + i;
                if (idx >= 0 && idx < items.size()) {
                    selected = idx;
                    rebuildListTexts();
                }
                break;
            }
        }
    }

    private void onAdd() {
        class_310 mc = class_310.method_1551();
        // A world and a player are needed to read the targeted block; otherwise the env_error hint
        // is shown in red.
        if (mc == null || mc.field_1687 == null || mc.field_1724 == null) {
            setHint(class_2561.method_43471("hint.veinbreaker.env_error").getString(), 0xFFFF5555); return; }
        class_239 hit = mc.field_1765;
        // Any target other than a block hit of type field_1332 shows the point_block hint in
        // orange and adds nothing.
        if (!(hit instanceof class_3965 bhr) || bhr.method_17783() != class_239.class_240.field_1332) {
            setHint(class_2561.method_43471("hint.veinbreaker.point_block").getString(), 0xFFFFAA00); return; }
        class_2338 pos = bhr.method_17777();
        class_2680 state = mc.field_1687.method_8320(pos);
        class_2248 block = state.method_26204();
        // Builds the same registry id string as the quick-add key, so ids added either way compare
        // equal.
        String key = class_7923.field_41175.method_10221(block).toString();
        String name = block.method_9518().getString();
        // A duplicate leaves items, selection and scroll unchanged and only shows the exists hint.
        if (items.contains(key)) { setHint(class_2561.method_43469("hint.veinbreaker.exists", name).getString(), 0xFF55FF55); return; }
        items.add(key);
        // New ids go to the end. For example, with 12 items and 9 rows, the add makes 13 items and
        // selects index 12, and ensureSelectionVisible then sets scroll to 12 - 9 + 1 = 4.
        selected = items.size() - 1; // 新加入的选中
        // 新加入时自动滚动到底部，确保选中可见
        ensureSelectionVisible();
        rebuildListTexts();
        setHint(class_2561.method_43469("hint.veinbreaker.added", name).getString(), 0xFF55FF55);
    }

    private void onDelete() {
        if (selected >= 0 && selected < items.size()) {
            // Removes by index, then turns the removed id into a readable name for the hint
            // through displayNameOf.
            String removedId = items.remove(selected);
            // 更新提示：已删除
            String removedName = displayNameOf(removedId);
            setHint(class_2561.method_43469("hint.veinbreaker.removed", removedName).getString(), 0xFFFF5555);
            // Deleting the last item moves the selection up to the new last item. Deleting the
            // only item leaves selected at -1, so a further delete shows not_selected.
            if (selected >= items.size()) selected = items.size() - 1;
            // 删除后确保新的选中项留在可视区内
            ensureSelectionVisible();
            rebuildListTexts();
            return; }
        setHint(class_2561.method_43471("hint.veinbreaker.not_selected").getString(), 0xFFFFAA00);
    }

    private void onSave() {
        // 读取当前 items 到配置并保存
        VeinBreakerConfig cfg = VeinBreakerConfig.get();
        // Replaces the config set with a copy in row order, so the list's order is what gets
        // saved.
        cfg.customBlocks = new LinkedHashSet<>(items);
        VeinBreakerConfig.save();
        setHint(class_2561.method_43471("hint.veinbreaker.saved").getString(), 0xFF55FF55);
        // Closing returns to parent, which is the config screen when the list was opened from its
        // button.
        method_25419();
    }

    private void onCancel() {
        method_25419();
    }

    /** 确保当前选中项位于可视区域内（自动调整滚动）。 */
    private void ensureSelectionVisible() {
        if (selected < 0) return;
        // Scrolls the minimum amount, either up so the selection becomes the top row or down so it
        // becomes the bottom row. For example, with 20 items, 9 rows and scroll 0, selecting index
        // 15 gives scroll 7.
        if (selected < scroll) {
            scroll = selected;
        }
        if (selected >= scroll + visibleRows) {
            scroll = selected - visibleRows + 1;
        }
        if (scroll < 0) scroll = 0;
        // This upper clamp also pulls scroll back after a delete shrinks the list. For example,
        // with 10 items left, 9 rows and scroll 3, scroll becomes 1.
        if (scroll > Math.max(0, items.size() - visibleRows)) {
            scroll = Math.max(0, items.size() - visibleRows);
        }
    }

    private void rebuildListTexts() {
        for (int i = 0; i < rowButtons.size(); i++) {
            int idx = scroll + i;
            class_4185 btn = rowButtons.get(i);
            // Rows past the end of items get field_22763 false and an empty label. The selected
            // item is prefixed with a bullet and the others with two spaces, so the names line up.
            if (idx < items.size()) {
                String idStr = items.get(idx);
                String name = displayNameOf(idStr);
                boolean sel = (idx == selected);
                btn.field_22763 = true;
                btn.method_25355(class_2561.method_43470((sel ? "• " : "  ") + name));
            } else {
                btn.field_22763 = false;
                btn.method_25355(class_2561.method_43470(""));
            }
        }
    }

    /**
     * Returns the raw id whenever method_12829, the registry lookup or the block's name yields
     * null, so an unresolvable id still shows as text.
     */
    private String displayNameOf(String idStr) {
        class_2960 id = class_2960.method_12829(idStr);
        if (id == null) return idStr;
        class_2248 block = class_7923.field_41175.method_63535(id);
        if (block == null) return idStr;
        class_5250 name = block.method_9518();
        return name == null ? idStr : name.getString();
    }

    /**
     * Only stores the message and color; method_25394 draws them on every render call.
     */
    private void setHint(String msg, int color) {
        this.hint = msg;
        this.hintColor = color;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        // 主标题（居中上移）
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 4 - 20, 0xFFFFFFFF);
        // 底部提示条
        if (!hint.isEmpty()) {
            // Drawn centred 40 px above the bottom edge, in the color from the most recent setHint
            // call.
            ctx.method_27534(field_22793, class_2561.method_43470(hint), field_22789 / 2, field_22790 - 40, hintColor);
        }
    }

    @Override
    public void method_25419() {
        // Shows parent without writing items, so unsaved adds and deletes are lost.
        class_310.method_1551().method_1507(parent);
    }
}
