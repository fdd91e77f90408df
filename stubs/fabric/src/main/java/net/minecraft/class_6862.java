// Stand-in for Minecraft 1.21's TagKey (class_6862): a tag with the entries bound to it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final Set<T> entries = new HashSet<>();

    public void add(T entry) { entries.add(entry); }

    public boolean contains(T entry) { return entries.contains(entry); }
}
