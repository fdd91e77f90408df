package com.obvetix.veinbreaker;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

// The Forge mod: loads the config and registers the handlers on Forge's event bus.
@Mod(modid = "veinbreaker")
public class VeinBreaker {
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        VeinBreakerConfigIO.load();
        MinecraftForge.EVENT_BUS.register(new VeinMinerHandler());
        if (event.getSide().isClient()) {
            // init() first: onKeyInput reads the key bindings that init() creates.
            VeinBreakerKeyHandler.init();
            MinecraftForge.EVENT_BUS.register(new VeinBreakerKeyHandler());
        }
    }
}
