// Stand-in for Minecraft 1.21's FarmlandBlock (class_2344): only its type is read.
package net.minecraft;

public class class_2344 extends class_2248 {
}
