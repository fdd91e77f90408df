// Stand-in for Minecraft 1.21's BlockEntity (class_2586): none are made here.
package net.minecraft;

public class class_2586 {
}
