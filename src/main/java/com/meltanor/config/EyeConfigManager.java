/*
 * Loads eye definitions from a TOML-like text file in the Forge config directory into one static
 * list, first writing a commented template when the file is absent. load empties the list and
 * hands the path to parseToml, which keeps the current [[eye]] block's fields in locals and adds
 * an EyeConfig each time a new block header or the end of the file closes a block. getAllEyes
 * hands out a read-only view of that same list, so it shows nothing before load and reflects
 * whatever the latest load left. Read and parse failures are logged, not rethrown.
 */
package com.meltanor.config;

import com.meltanor.MeltaNorMod;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Reads eye definitions from config/meltanor-eyes.toml.
 *
 * Format — one [[eye]] block per custom eye:
 *
 *   [[eye]]
 *   name            = "fortress_eye"
 *   displayName     = "Eye of the Fortress"
 *   textureItem     = "minecraft:ender_eye"
 *   targetStructure = "minecraft:fortress"
 *   searchRadius    = 128
 *   glowColor       = "#FF00FF00"
 *   showCoordinates = false
 *
 * All fields except name and targetStructure are optional.
 * An empty file (or no [[eye]] blocks) is valid — just no eyes registered.
 */
public class EyeConfigManager {

    private static final String CONFIG_FILE = "meltanor-eyes.toml";
    private static final List<EyeConfig> EYES = new ArrayList<>();

    public static List<EyeConfig> getAllEyes() {
        // A view rather than a copy, so a later load's clear-and-refill is visible through views
        // handed out earlier.
        return Collections.unmodifiableList(EYES);
    }

    public static void load() {
        Path configDir  = FMLPaths.CONFIGDIR.get();
        Path configPath = configDir.resolve(CONFIG_FILE);

        // The template is written before parsing so a first run reads it and finds zero eyes; if
        // writing fails, the read below throws and is caught and logged.
        if (!Files.exists(configPath)) {
            writeEmptyConfig(configPath);
        }

        // Clearing first keeps a repeated load from duplicating every eye.
        EYES.clear();
        try {
            parseToml(configPath);
            MeltaNorMod.LOGGER.info("[MeltaNor] Loaded {} eye(s) from config.", EYES.size());
        } catch (Exception e) {
            MeltaNorMod.LOGGER.error("[MeltaNor] Failed to parse config: {}", e.getMessage());
        }
    }

    // ── Simple TOML parser ───────────────────────────────────────────────────
    // Handles:  [[eye]]  blocks  key = "string"  key = number  key = bool flag

    private static void parseToml(Path path) throws IOException {
        List<String> lines = Files.readAllLines(path);

        String name = null, displayName = null, textureItem = null, targetStructure = null;
        int    searchRadius = 128;
        int    glowColor    = 0xFF00FF00;
        boolean showCoordinates = false;
        // Stays false until the first header, so key lines above any [[eye]] are ignored.
        boolean inBlock = false;

        for (String raw : lines) {
            // Strip carriage returns (Windows line endings) and whitespace
            String line = raw.replace("\r", "").trim();
            if (line.isEmpty() || line.startsWith("#")) continue;

            // The header is compared only after trimming, and it must match exactly; a spaced form
            // such as "[[ eye ]]" is treated as an ordinary line.
            if (line.equals("[[eye]]")) {
                // Save the previous block before starting a new one
                if (inBlock && name != null && !name.isEmpty() && targetStructure != null && !targetStructure.isEmpty()) {
                    // A block missing name or targetStructure is dropped without a message;
                    // duplicate names are both added.
                    EYES.add(new EyeConfig(name, displayName != null ? displayName : name,
                        textureItem != null ? textureItem : "minecraft:ender_eye",
                        targetStructure, searchRadius, glowColor, showCoordinates));
                }
                // Reset for new block
                name = displayName = textureItem = targetStructure = null;
                // Defaults are restored per block so values never leak from one eye into the next.
                searchRadius = 128; glowColor = 0xFF00FF00; showCoordinates = false;
                inBlock = true;
                continue;
            }

            if (!inBlock) continue;

            int eq = line.indexOf('=');
            // Skips lines with no '=' and lines that start with '=', which would give an empty
            // key.
            if (eq <= 0) continue;

            // Splitting at the first '=' lets a value contain further '=' characters.
            String key = line.substring(0, eq).trim();
            String val = line.substring(eq + 1).trim();

            if (key.isEmpty() || val.isEmpty()) continue;

            // Strip inline comments — but only outside quoted strings.
            // Walk the value character by character to find a safe '#'.
            boolean inQuote = false;
            int commentIdx = -1;
            // Example: for "a#b" # note the '#' at index 2 falls inside quotes and is skipped, the
            // one at index 6 ends the scan, and the value becomes "a#b" with its quotes.
            for (int i = 0; i < val.length(); i++) {
                char c = val.charAt(i);
                if (c == '"') { inQuote = !inQuote; continue; }
                if (c == '#' && !inQuote) { commentIdx = i; break; }
            }
            if (commentIdx >= 0) val = val.substring(0, commentIdx).trim();

            // Strip surrounding double quotes
            if (val.length() >= 2 && val.startsWith("\"") && val.endsWith("\"")) {
                // Only one pair of quotes is removed, so a quoted value and a bare word give the
                // same string.
                val = val.substring(1, val.length() - 1);
            }
            // A value of "" becomes empty here and is skipped, leaving the field at its default or
            // earlier value.
            if (val.isEmpty()) continue;

            // Unknown keys fall through and are ignored; a repeated key in one block keeps its
            // last value.
            switch (key) {
                case "name":            name            = val; break;
                case "displayName":     displayName     = val; break;
                case "textureItem":     textureItem     = val; break;
                case "targetStructure": targetStructure = val; break;
                case "searchRadius":
                    // A non-numeric radius keeps the previous value; the 256 cap is applied later
                    // by EyeConfig.
                    try { searchRadius = Integer.parseInt(val); } catch (NumberFormatException ignored) {}
                    break;
                case "glowColor":
                    glowColor = parseColor(val);
                    break;
                case "showCoordinates":
                    // Any value other than a case-insensitive true gives false.
                    showCoordinates = val.equalsIgnoreCase("true");
                    break;
            }
        }

        // Save the last block
        if (inBlock && name != null && !name.isEmpty() && targetStructure != null && !targetStructure.isEmpty()) {
            EYES.add(new EyeConfig(name, displayName != null ? displayName : name,
                textureItem != null ? textureItem : "minecraft:ender_eye",
                targetStructure, searchRadius, glowColor, showCoordinates));
        }
    }

    private static int parseColor(String hex) {
        try {
            if (hex.startsWith("#")) hex = hex.substring(1);
            // Parsing as long accepts eight hex digits with the top bit set, and the cast keeps
            // the low 32 bits: "#FF00FF00" gives 4278255360, which becomes the int 0xFF00FF00,
            // while "00FF00" gives 0x0000FF00 with zero alpha.
            return (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            // Bad hex falls back to the same colour as the per-block default.
            return 0xFF00FF00;
        }
    }

    // ── Default empty config (no example eyes) ──────────────────────────────

    private static void writeEmptyConfig(Path path) {
        // Files.newBufferedWriter writes UTF-8 and truncates, but this runs only when the file
        // does not exist.
        try (PrintWriter pw = new PrintWriter(Files.newBufferedWriter(path))) {
            pw.println("# Structure Eye — Eye Definitions");
            pw.println("# Place this file at: .minecraft/config/meltanor-eyes.toml");
            pw.println("#");
            pw.println("# Each [[eye]] block defines one custom eye item.");
            pw.println("#");
            pw.println("# Fields:");
            pw.println("#   name            = unique registry name, no spaces (e.g. \"fortress_eye\")");
            pw.println("#   displayName     = name shown in-game (e.g. \"Eye of the Fortress\")");
            pw.println("#   textureItem     = item whose texture this eye will use");
            pw.println("#                     (e.g. \"minecraft:ender_eye\", \"kubejs:my_gem\")");
            pw.println("#   targetStructure = structure registry key to locate");
            pw.println("#                     (e.g. \"minecraft:fortress\", \"repurposed_structures:witch_hut_nether\")");
            pw.println("#   searchRadius    = chunk radius to scan, default 128, max 256");
            pw.println("#   glowColor       = ARGB hex color for the particle trail (e.g. \"#FF00FF00\")");
            pw.println("#   showCoordinates = true/false — show \"Found X at x, y, z\" in chat (default false)");
            pw.println("#");
            pw.println("# Add [[eye]] blocks below:");
        } catch (IOException e) {
            MeltaNorMod.LOGGER.error("[MeltaNor] Could not write default config: {}", e.getMessage());
        }
        MeltaNorMod.LOGGER.info("[MeltaNor] Created empty config at {}.", CONFIG_FILE);
    }
}
