/*
 * Edits lives in copies of the static settings made when the screen object is built, and rebuilds
 * the button list after each change so labels show the new values. Only Save copies them back and
 * writes the file.
 */
package com.obvetix.veinbreaker;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

// The config screen: toggles for enabled and drop items, -/+ (halve/double, 1..4096) for the tree and
// leaves limits, Save and Cancel. Edits are kept here until Save, so Cancel leaves the config as it was.
public class GuiVeinBreakerConfig extends GuiScreen {
    private boolean enabled = VeinBreakerConfig.enabled;
    private boolean dropItems = VeinBreakerConfig.dropItems;
    private int treeLimit = VeinBreakerConfig.treeLimit;
    private int leavesLimit = VeinBreakerConfig.leavesLimit;

    @Override
    public void func_73866_w_() {
        // x centres a 200-wide column on field_146294_l / 2; y starts at a quarter of
        // field_146295_m.
        int x = field_146294_l / 2 - 100, y = field_146295_m / 4;
        field_146292_n.add(new GuiButton(0, x, y, 200, 20, "Enabled: " + (enabled ? "ON" : "OFF")));
        field_146292_n.add(new GuiButton(1, x, y + 24, 200, 20, "Drop items: " + (dropItems ? "ON" : "OFF")));
        // Each row takes three ids, 2–4 and 5–7; the switch below halves on the first id and
        // doubles on the third.
        limitRow(2, x, y + 48, "Tree limit: " + treeLimit);
        limitRow(5, x, y + 72, "Leaves limit: " + leavesLimit);
        field_146292_n.add(new GuiButton(8, x, y + 104, 98, 20, "Save"));
        field_146292_n.add(new GuiButton(9, x + 102, y + 104, 98, 20, "Cancel"));
    }

    // "-", the value (pressing it does nothing), "+".
    private void limitRow(int id, int x, int y, String label) {
        field_146292_n.add(new GuiButton(id, x, y, 20, 20, "-"));
        field_146292_n.add(new GuiButton(id + 1, x + 24, y, 152, 20, label));
        field_146292_n.add(new GuiButton(id + 2, x + 180, y, 20, 20, "+"));
    }

    /**
     * For example, 1 halved gives 0, clamped to 1; 4096 doubled gives 8192, clamped to 4096;
     * integer halving turns 3 into 1.
     */
    private static int clamp(int v) {
        return Math.max(1, Math.min(4096, v));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            case 0: enabled = !enabled; break;
            case 1: dropItems = !dropItems; break;
            case 2: treeLimit = clamp(treeLimit / 2); break;
            case 4: treeLimit = clamp(treeLimit * 2); break;
            case 5: leavesLimit = clamp(leavesLimit / 2); break;
            case 7: leavesLimit = clamp(leavesLimit * 2); break;
            case 8:
                VeinBreakerConfig.enabled = enabled;
                VeinBreakerConfig.dropItems = dropItems;
                VeinBreakerConfig.treeLimit = treeLimit;
                VeinBreakerConfig.leavesLimit = leavesLimit;
                VeinBreakerConfigIO.save();
                // fall through: Save closes too
            case 9:
                field_146297_k.func_147108_a(null);
                return;
            // Ids 3 and 6, the value labels, end here without a rebuild.
            default: return;
        }
        // Clear before rebuilding, or every press would add a second set of buttons.
        field_146292_n.clear();
        func_73866_w_();
    }
}
