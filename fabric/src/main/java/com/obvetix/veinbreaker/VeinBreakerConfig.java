/*
 * Holds the Fabric settings as one shared instance that Gson maps to and from veinbreaker.json in
 * the loader's config directory. load() always starts from a fresh default instance, and it
 * replaces that instance only when the file parses to a non-null object. save() writes whatever
 * get() currently returns. Callers change the fields of get() directly, so an edit stays in memory
 * until save() runs, and a later load() discards unsaved edits.
 */
package com.obvetix.veinbreaker;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings, kept in config/veinbreaker.json under the game directory as JSON. A missing file
 * gives the defaults below; so does an unreadable one, with a warning.
 */
public final class VeinBreakerConfig {
    /**
     * Pretty printing keeps the saved file readable by hand, and the same Gson instance serves
     * both load and save.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as defaults, so get() never returns null, even before load(); load() swaps the
     * reference, so a result held across a load goes stale.
     */
    private static VeinBreakerConfig instance = new VeinBreakerConfig();

    public boolean enabled = true;
    public boolean autoPickup = true;
    public boolean consumeDurability = true;
    /**
     * Nothing here bounds this value; the client tests show the config screen saving values
     * clamped to 1..4096.
     */
    public int maxBlocks = 64;
    /**
     * Keeps insertion order and ignores duplicates; the tests compare it in order as a list of
     * registry ids.
     */
    public Set<String> customBlocks = new LinkedHashSet<>();

    public static VeinBreakerConfig get() {
        return instance;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("veinbreaker.json");
    }

    public static void load() {
        // Reset first, so a missing or broken file gives defaults rather than the previous
        // settings.
        instance = new VeinBreakerConfig();
        Path file = file();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds the object through its no-argument constructor, so keys absent from the
            // file keep the defaults above; an empty file yields null, which keeps the fresh
            // defaults.
            VeinBreakerConfig read = GSON.fromJson(reader, VeinBreakerConfig.class);
            if (read != null) instance = read;
        } catch (IOException | JsonParseException e) {
            // A read failure is only logged, and the game runs on defaults.
            VeinBreaker.LOGGER.warn("Could not read {}, using defaults: {}", file, e.getMessage());
        }
    }

    public static void save() {
        Path file = file();
        try {
            // The config directory may not exist yet on a first save.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            // Logged, not thrown: after a failed save the in-memory settings stay in force but are
            // not persisted.
            VeinBreaker.LOGGER.error("Could not save {}", file, e);
        }
    }
}
