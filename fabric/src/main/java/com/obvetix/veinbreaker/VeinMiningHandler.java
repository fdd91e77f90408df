/*
 * Turns one block break into a chain while the player is sneaking. A server-side after-break
 * listener picks one of two walks: a farmland walk that harvests mature crops, or a breadth-first
 * walk over blocks of the broken block's type, limited to ore tags and configured custom ids. Each
 * chained break pulls nearby drops to the player's feet when auto pickup is on, and a deferred
 * sweep repeats that around the first block. ACTIVE is the handler's own shared state; it is
 * filled before any chained break and cleared in finally, so nested break events for the same
 * player do nothing.
 */
package com.obvetix.veinbreaker;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_7923;

/**
 * 当玩家在“破坏完成事件”后仍处于潜行状态时触发连点挖掘。
 * 只处理矿石标签、自定义方块或可收获作物，带可配置上限与双档（矿镐/斧头）门禁。
 */
final class VeinMiningHandler {
    /**
     * Players whose chain is in progress, keyed by UUID; chained breaks can raise this event again
     * for the same player, and this set makes those nested calls return at once.
     */
    private static final Set<UUID> ACTIVE = new HashSet<>();

    static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, originalState, blockEntity) -> {
            if (world.field_9236) return; // client
            if (!(player instanceof class_3222 serverPlayer)) return;
            if (ACTIVE.contains(player.method_5667())) return; // reentrancy guard
            if (!player.method_5715()) return; // 需要潜行
            VeinBreakerConfig cfg = VeinBreakerConfig.get();
            if (!cfg.enabled) return;

            // Added before the try so that every exit, including the early returns inside it and
            // any throw, passes through the finally that removes the player.
            ACTIVE.add(player.method_5667());
            int chained = 0;

            try {
                // 连带处理：若原方块是“成熟作物”，且其下方为耕地，按耕地连通性批量收割
                if (isMatureCrop(originalState) && isFarmland(world.method_8320(pos.method_10074()))) {
                    chained = breakMatureCropsInFarmland(serverPlayer, world, pos.method_10074(), cfg.maxBlocks);
                } else {
                    // 取得目标相似判定：同 Block 且满足工具门禁（非自定义方块时）
                    class_2248 startBlock = originalState.method_26204();
                    // Registry id as a string, compared as-is against the configured custom block
                    // strings.
                    String startId = class_7923.field_41175.method_10221(startBlock).toString();
                    boolean isCustomStart = cfg.customBlocks.contains(startId);
                    boolean isOreStart = isOre(originalState);
                    if (!isCustomStart && !isOreStart) return; // 只接管矿石或自定义方块

                    // Custom blocks skip the tool gate entirely. For others, a block with the
                    // first state tag needs a held item with the first item tag, and likewise for
                    // the second pair; a block with neither tag passes.
                    if (!isCustomStart) {
                        class_1799 held = player.method_6047();
                        boolean isPick = held.method_31573(class_3489.field_42614);
                        boolean isAxe = held.method_31573(class_3489.field_42612);
                        boolean needPick = originalState.method_26164(class_3481.field_33715);
                        boolean needAxe = originalState.method_26164(class_3481.field_33713);
                        if (needPick && !isPick) return;
                        if (needAxe && !isAxe) return;
                    }

                    // Compares only the block, so other states of the same block still join the
                    // chain.
                    Predicate<class_2680> match = st -> st.method_26204() == startBlock;
                    chained = bfsBreak(serverPlayer, world, pos, match, cfg.maxBlocks);
                }

                // Queued on the server executor rather than run now, so a later sweep around the
                // starting position also gathers items that appear after this callback returns.
                if (chained > 0 && world instanceof class_3218 serverWorld) {
                    serverWorld.method_8503().execute(() -> moveDropsToFeet(serverPlayer, serverWorld, pos));
                }

                // chained counts only extra blocks, not the one the player broke; ten chained
                // blocks cost ten durability.
                if (cfg.consumeDurability && chained > 0) {
                    class_1799 main = player.method_6047();
                    if (!main.method_7960() && main.method_7963()) {
                        // 按连锁破坏的方块数量扣除耐久
                        main.method_7970(chained, serverPlayer, class_1304.field_6173);
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable keeps a failed chain from escaping the event callback; blocks
                // already broken stay broken.
                VeinBreaker.LOGGER.error("Vein mining failed: {}", t.getMessage(), t);
            } finally {
                ACTIVE.remove(player.method_5667());
            }
        });
    }

    private static boolean isMatureCrop(class_2680 state) {
        if (state.method_26204() instanceof class_2302 crop) {
            return crop.method_9825(state);
        }
        return false;
    }

    private static boolean isFarmland(class_2680 state) {
        return state.method_26204() instanceof class_2344;
    }

    private static boolean isOre(class_2680 state) {
        // 矿石标签合集，外加一个特定方块
        return state.method_26164(class_3481.field_23062)
            || state.method_26164(class_3481.field_28988)
            || state.method_26164(class_3481.field_29195)
            || state.method_26164(class_3481.field_28989)
            || state.method_26164(class_3481.field_29193)
            || state.method_26164(class_3481.field_28991)
            || state.method_26164(class_3481.field_28990)
            || state.method_26164(class_3481.field_29194)
            || state.method_27852(class_2246.field_10213);
    }

    /**
     * Breadth-first walk from start, returning how many blocks were actually broken; a limit of
     * zero or less returns 0 without looking at anything.
     */
    private static int bfsBreak(class_3222 player, class_1937 world, class_2338 start, Predicate<class_2680> match, int limit) {
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();
        queue.add(start);
        visited.add(start);
        int broken = 0;

        while (!queue.isEmpty() && broken < limit) {
            class_2338 current = queue.poll();
            // The start was already broken by the player, so it is only used to expand neighbours.
            if (!current.equals(start)) {
                class_2680 currentState = world.method_8320(current);
                // Re-checked on poll because the state seen when the position was queued may have
                // changed since.
                if (!currentState.method_26215() && match.test(currentState)) {
                    // Only breaks that method_14266 reports as done count toward the limit and get
                    // their drops moved.
                    if (player.field_13974.method_14266(current)) {
                        broken++;
                        if (world instanceof class_3218 serverWorld) {
                            moveDropsToFeet(player, serverWorld, current);
                        }
                        if (broken >= limit) break;
                    }
                }
            }
            for (class_2350 dir : class_2350.values()) {
                class_2338 next = current.method_10093(dir);
                // visited.add returns false for a seen position, so each position is tested once;
                // non-matching ones are marked but never queued, so the walk only crosses matching
                // blocks.
                if (!visited.add(next)) continue;
                class_2680 s = world.method_8320(next);
                if (s.method_26215()) continue;
                if (match.test(s)) queue.add(next);
            }
        }
        return broken;
    }

    /**
     * Walks connected farmland from farmlandStart and harvests the mature crop tied to each tile,
     * counting successful breaks up to limit.
     */
    private static int breakMatureCropsInFarmland(class_3222 player, class_1937 world, class_2338 farmlandStart, int limit) {
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();
        queue.add(farmlandStart);
        visited.add(farmlandStart);
        int broken = 0;

        while (!queue.isEmpty() && broken < limit) {
            class_2338 farmlandPos = queue.poll();
            class_2338 cropPos = farmlandPos.method_10084();
            class_2680 cropState = world.method_8320(cropPos);
            // Immature or missing crops are skipped but their farmland still expands, so the
            // harvest crosses gaps in a field.
            if (isMatureCrop(cropState)) {
                if (player.field_13974.method_14266(cropPos)) {
                    broken++;
                    if (world instanceof class_3218 serverWorld) {
                        moveDropsToFeet(player, serverWorld, cropPos);
                    }
                    if (broken >= limit) break;
                }
            }
            // Only these four neighbours are followed, so farmland at another height is never
            // reached.
            for (class_2350 dir : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
                class_2338 next = farmlandPos.method_10093(dir);
                if (!visited.add(next)) continue;
                class_2680 s = world.method_8320(next);
                if (isFarmland(s)) queue.add(next);
            }
        }
        return broken;
    }

    private static void moveDropsToFeet(class_3222 player, class_3218 world, class_2338 src) {
        // Drops stay where they fell while autoPickup is off.
        if (!VeinBreakerConfig.get().autoPickup) return;
        final double radius = 2.5; // 拉动附近掉落物的半径
        // Box around the source block grown by 2.5 on every side; drops of neighbouring chained
        // blocks overlap, so an item can be moved more than once.
        class_238 box = new class_238(src).method_1014(radius);
        List<class_1542> list = world.method_8390(class_1542.class, box, entity -> entity.method_5805() && !entity.method_6983().method_7960());
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();
        for (class_1542 drop : list) {
            // 直接移动到玩家脚下
            drop.method_5808(x, y, z, drop.method_36454(), drop.method_36455());
            // Small upward velocity after the move.
            drop.method_18800(0, 0.1, 0);
        }
    }

    /**
     * Static-only holder; never instantiated.
     */
    private VeinMiningHandler() {}
}
