package com.meltanor.util;

import com.meltanor.MeltaNorMod;
import com.meltanor.config.EyeConfig;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.jetbrains.annotations.Nullable;

/** Locates an eye's target structure through the world's chunk generator. */
public class StructureFinder {

    /**
     * The position of the nearest target structure within the eye's radius (in chunks) of origin,
     * or null when there is none or the target key is not a registered structure.
     */
    @Nullable
    public static BlockPos findStructure(ServerLevel level, BlockPos origin, EyeConfig cfg) {
        ResourceLocation id = ResourceLocation.m_135820_(cfg.targetStructure);
        Optional<Holder.Reference<Structure>> holder = id == null ? Optional.empty()
            : level.m_9598_().m_175515_(Registries.f_256944_)
                .m_203636_(ResourceKey.m_135785_(Registries.f_256944_, id));
        if (holder.isEmpty()) {
            MeltaNorMod.LOGGER.warn("[MeltaNor] Eye '{}': unknown structure '{}'.", cfg.name, cfg.targetStructure);
            return null;
        }
        Pair<BlockPos, Holder<Structure>> found = level.m_7726_().m_8481_()
            .m_223037_(level, HolderSet.m_205809_(holder.get()), origin, cfg.searchRadius, false);
        return found == null ? null : found.getFirst();
    }
}
