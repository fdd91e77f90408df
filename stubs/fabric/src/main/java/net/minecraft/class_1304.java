// Stand-in for Minecraft 1.21's EquipmentSlot (class_1304): only MAINHAND.
package net.minecraft;

public enum class_1304 {
    field_6173
}
