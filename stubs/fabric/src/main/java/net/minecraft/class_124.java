// Stand-in for Minecraft 1.21's Formatting (class_124): the colours VeinBreaker uses: GOLD, AQUA, GREEN, LIGHT_PURPLE, YELLOW.
package net.minecraft;

public enum class_124 {
    field_1065, field_1075, field_1060, field_1076, field_1054
}
