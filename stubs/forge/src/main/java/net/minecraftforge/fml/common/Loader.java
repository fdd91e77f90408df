// Stand-in for Forge 1.12.2's Loader: only what VeinBreaker uses.
package net.minecraftforge.fml.common;

import java.io.File;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public static Loader instance() { return INSTANCE; }

    // The game directory is the system property forge.gameDir, else the working directory.
    public File getConfigDir() { return new File(System.getProperty("forge.gameDir", "."), "config"); }
}
