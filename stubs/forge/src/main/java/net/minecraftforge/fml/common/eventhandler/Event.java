// Stand-in for Forge 1.12.2's Event: only what VeinBreaker uses.
package net.minecraftforge.fml.common.eventhandler;

public class Event {}
