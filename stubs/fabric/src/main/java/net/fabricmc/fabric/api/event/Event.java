// Stand-in for Fabric API's Event: keeps its handlers; invoker() calls them all in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> handlers = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> combine) {
        invoker = combine.apply(handlers);
        ALL.add(this);
    }

    public void register(T handler) { handlers.add(handler); }

    public T invoker() { return invoker; }

    /** Forgets every handler of every event, as a new game start would. */
    public static void resetAll() { for (Event<?> e : ALL) e.handlers.clear(); }
}
