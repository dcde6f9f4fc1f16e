// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * This stub holds only the structure and item keys, not Minecraft's full set of registry keys.
 */
public class Registries {
    private static final ResourceLocation ROOT = new ResourceLocation("root");
    public static final ResourceKey<Registry<Structure>> f_256944_ =
        new ResourceKey<>(ROOT, new ResourceLocation("worldgen/structure"));
    public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>(ROOT, new ResourceLocation("item"));
}
