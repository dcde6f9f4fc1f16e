package com.meltanor.config;

/**
 * Immutable definition of one customisable structure-finder eye.
 * One of these is loaded per [[eye]] block in config/meltanor-eyes.toml.
 */
public class EyeConfig {

    /**
     * Unique identifier — becomes the item's registry name.
     * No spaces. e.g. "fortress_eye"
     */
    public final String name;

    /**
     * Human-readable display name shown in-game.
     * e.g. "Eye of the Fortress"
     */
    public final String displayName;

    /**
     * Registry ID of the item whose texture this eye uses.
     * e.g. "minecraft:ender_eye", "minecraft:diamond"
     */
    public final String textureItem;

    /**
     * Target structure registry key to search for.
     * e.g. "minecraft:fortress", "minecraft:village_plains",
     *      "repurposed_structures:witch_hut_nether"
     */
    public final String targetStructure;

    /**
     * Search radius in chunks. Default: 128. Hard cap: 256.
     */
    public final int searchRadius;

    /**
     * ARGB color for the particle trail, e.g. 0xFF00FF00 (bright green).
     */
    public final int glowColor;

    /**
     * If true, shows exact structure coordinates in chat when found.
     */
    public final boolean showCoordinates;

    /**
     * Values are stored as given, with no null or blank checks. The parser supplies the defaults
     * and drops blocks that have no name or target.
     */
    public EyeConfig(String name, String displayName, String textureItem,
                     String targetStructure, int searchRadius, int glowColor,
                     boolean showCoordinates) {
        this.name            = name;
        this.displayName     = displayName;
        this.textureItem     = textureItem;
        this.targetStructure = targetStructure;
        // Only the upper bound is clamped: 300 becomes 256, while zero or negative radii pass
        // through unchanged.
        this.searchRadius    = Math.min(searchRadius, 256);
        this.glowColor       = glowColor;
        this.showCoordinates = showCoordinates;
    }

    @Override
    public String toString() {
        return String.format("EyeConfig{name='%s', target='%s', radius=%d, showCoords=%b}",
            name, targetStructure, searchRadius, showCoordinates);
    }
}
