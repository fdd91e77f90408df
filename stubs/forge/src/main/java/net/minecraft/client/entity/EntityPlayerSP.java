// Stand-in for Minecraft 1.12.2's EntityPlayerSP: only what VeinBreaker uses.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP extends EntityPlayer {
    public final List<String> chat = new ArrayList<>();

    public void func_145747_a(ITextComponent message) { chat.add(message.getUnformattedText()); }
}
