package com.obvetix.veinbreaker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraftforge.fml.common.Loader;

// Keeps VeinBreakerConfig in <config dir>/veinbreaker.json, custom blocks by registry id with their limit.
public class VeinBreakerConfigIO {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // What the file holds; made from the settings now, so a key missing from the file keeps its value.
    private static class Data {
        boolean enabled = VeinBreakerConfig.enabled;
        boolean dropItems = VeinBreakerConfig.dropItems;
        int treeLimit = VeinBreakerConfig.treeLimit;
        int leavesLimit = VeinBreakerConfig.leavesLimit;
        Map<String, Integer> customBlocks = new LinkedHashMap<>();
        {
            for (CustomVeinBlock cb : VeinBreakerConfig.customBlocks) customBlocks.put(id(cb.block), cb.limit);
        }
    }

    private static String id(Block block) {
        return String.valueOf(Block.field_149771_c.func_177774_c(block));
    }

    private static File file() {
        return new File(Loader.instance().getConfigDir(), "veinbreaker.json");
    }

    // Without a file the settings stay as they are; ids of blocks not registered are left out.
    public static void load() {
        File file = file();
        if (!file.exists()) return;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Data d = GSON.fromJson(r, Data.class);
            VeinBreakerConfig.enabled = d.enabled;
            VeinBreakerConfig.dropItems = d.dropItems;
            VeinBreakerConfig.treeLimit = d.treeLimit;
            VeinBreakerConfig.leavesLimit = d.leavesLimit;
            VeinBreakerConfig.customBlocks.clear();
            for (Block block : Block.field_149771_c) {
                Integer limit = d.customBlocks.get(id(block));
                if (limit != null) VeinBreakerConfig.customBlocks.add(new CustomVeinBlock(block, limit));
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("VeinBreaker: cannot read " + file + ": " + e);
        }
    }

    public static void save() {
        File file = file();
        file.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(new Data(), w);
        } catch (IOException e) {
            System.err.println("VeinBreaker: cannot write " + file + ": " + e);
        }
    }
}
