// Stand-in for Minecraft 1.12.2's RegistryNamespacedDefaultedByKey: only what VeinBreaker uses.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {}
