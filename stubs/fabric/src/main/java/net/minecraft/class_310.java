// Stand-in for Minecraft 1.21's MinecraftClient (class_310): player, world, crosshair, screen, a task queue and ticks.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_638 field_1687;
    public class_239 field_1765;
    public boolean paused;
    private int width = 854, height = 480;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() { return INSTANCE; }

    public boolean method_1493() { return paused; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(width, height);
    }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** Enters a world with a player and fires JOIN. */
    public void join(class_638 world, class_746 player) {
        field_1687 = world;
        field_1724 = player;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), new PacketSender() {}, this);
    }

    /** One client tick: queued tasks, then END_CLIENT_TICK. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The window is resized: the open screen is built again at the new size. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (field_1755 != null) field_1755.init(width, height);
    }
}
