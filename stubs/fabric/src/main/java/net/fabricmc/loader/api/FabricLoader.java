// Stand-in for Fabric Loader's FabricLoader: only the game and config folders (game folder from -Dfabric.gameDir).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getGameDir() { return Paths.get(System.getProperty("fabric.gameDir", ".")); }

    public Path getConfigDir() { return getGameDir().resolve("config"); }
}
