// Stand-in for Minecraft 1.21's Registry (class_2378): values by id and ids by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public void register(class_2960 id, T value) {
        byId.put(id, value);
        ids.put(value, id);
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public T method_63535(class_2960 id) { return byId.get(id); }
}
