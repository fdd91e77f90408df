// Stand-in for Minecraft 1.21's TextRenderer (class_327): nothing is measured.
package net.minecraft;

public class class_327 {
}
