// Stand-in for Minecraft 1.21's ServerPlayerInteractionManager (class_3225): tryBreakBlock removes the block, drops its item and fires PlayerBlockBreakEvents.AFTER.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) { this.player = player; }

    /**
     * Unlike Minecraft, this skips the BEFORE event, the game mode and the tool, and always drops
     * one block item.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.world;
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        world.setBlockState(pos, class_2246.AIR.getDefaultState());
        world.spawnEntity(new class_1542(world, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new class_1799(state.method_26204().asItem(), 1)));
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
        return true;
    }
}
