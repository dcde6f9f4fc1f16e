// Stand-in for Minecraft: it holds its structure registry and where each structure stands.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ServerLevel extends Level {
    public final Map<Structure, List<BlockPos>> placed = new HashMap<>();
    private final ServerChunkCache chunkSource = new ServerChunkCache(new ChunkGenerator());

    public ServerLevel() {
        super(false, new RegistryAccess(Registries.f_256944_));
    }

    /** Places one of the structure id at pos, registering it when new. */
    public void place(String id, BlockPos pos) {
        Structure structure = m_9598_().m_175515_(Registries.f_256944_)
            .register(ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation(id)), new Structure()).value();
        placed.computeIfAbsent(structure, s -> new ArrayList<>()).add(pos);
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }
}
