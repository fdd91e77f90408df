// Stand-in for Minecraft 1.12.2's ITextComponent: only what VeinBreaker uses.
package net.minecraft.util.text;

public interface ITextComponent {
    String getUnformattedText();
}
