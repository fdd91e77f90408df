// Stand-in for Minecraft 1.12.2's RegistryNamespaced: only what VeinBreaker uses.
package net.minecraft.util.registry;

import java.util.*;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<V, K> names = new LinkedHashMap<>();

    /**
     * Unlike Minecraft's, this register takes no numeric id.
     */
    public <T extends V> T register(K name, T value) {
        names.put(value, name);
        return value;
    }

    public K func_177774_c(V value) { return names.get(value); }

    public Iterator<V> iterator() { return names.keySet().iterator(); }
}
