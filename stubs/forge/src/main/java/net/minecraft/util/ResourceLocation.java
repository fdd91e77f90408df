// Stand-in for Minecraft 1.12.2's ResourceLocation: only what VeinBreaker uses.
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) { this.id = id.contains(":") ? id : "minecraft:" + id; }

    public boolean equals(Object o) { return o instanceof ResourceLocation && ((ResourceLocation) o).id.equals(id); }

    public int hashCode() { return id.hashCode(); }

    public String toString() { return id; }
}
