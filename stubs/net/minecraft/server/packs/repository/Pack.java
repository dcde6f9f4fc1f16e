// Stand-in for Minecraft.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;

    private Pack(String id, ResourcesSupplier resources) {
        this.id = id;
        this.resources = resources;
    }

    /** Null when the pack's resources give no pack metadata section. */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        // The title, required flag, type, position and source are dropped here, while Minecraft's
        // Pack keeps them.
        try (PackResources pack = resources.m_247679_(id)) {
            return pack.m_5550_(PackMetadataSection.f_243696_) == null ? null : new Pack(id, resources);
        }
    }

    public PackResources m_10445_() {
        return resources.m_247679_(id);
    }

    public String m_10446_() {
        return id;
    }

    public enum Position { TOP }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources m_247679_(String id);
    }
}
