package com.obvetix.veinbreaker;

import java.util.ArrayList;
import java.util.List;

// The Forge settings, read again on every event; VeinBreakerConfigIO loads and saves them.
public class VeinBreakerConfig {
    public static boolean enabled = true;
    public static boolean dropItems = false;
    public static int treeLimit = 256;
    public static int leavesLimit = 256;
    public static List<CustomVeinBlock> customBlocks = new ArrayList<>();
}
