// Stand-in for Minecraft 1.12.2's WorldClient: only what VeinBreaker uses.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {}
