// Stand-in for Minecraft 1.21's ClientPlayNetworkHandler (class_634): only handed on to JOIN.
package net.minecraft;

public class class_634 {
}
