// Stand-in for Minecraft 1.12.2's GuiScreen: only what VeinBreaker uses.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    public final List<GuiButton> field_146292_n = new ArrayList<>();

    /**
     * Unlike Minecraft's, this stub sets up no item renderer or font renderer.
     */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    protected void func_146284_a(GuiButton button) throws IOException {}
}
