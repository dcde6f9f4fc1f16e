// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    /** The nearest structure of the set whose chunk is within radius chunks of the origin's, or null. */
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures,
                                                       BlockPos origin, int radius, boolean skipKnown) {
        // Unlike Minecraft, skipKnown is never read here, and only positions already listed in
        // level.placed are searched, within a square chunk range.
        Pair<BlockPos, Holder<Structure>> nearest = null;
        for (Holder<Structure> holder : structures.holders()) {
            for (BlockPos pos : level.placed.getOrDefault(holder.value(), List.of())) {
                boolean inRange = Math.abs((pos.m_123341_() >> 4) - (origin.m_123341_() >> 4)) <= radius
                    && Math.abs((pos.m_123343_() >> 4) - (origin.m_123343_() >> 4)) <= radius;
                if (inRange && (nearest == null || pos.distSqr(origin) < nearest.getFirst().distSqr(origin))) {
                    nearest = new Pair<>(pos, holder);
                }
            }
        }
        return nearest;
    }
}
