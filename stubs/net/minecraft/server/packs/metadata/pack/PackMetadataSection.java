// Stand-in for Minecraft.
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public record PackMetadataSection(Component description, int packFormat) {
    /**
     * This parses nothing, unlike Minecraft's JSON-reading serializer.
     */
    public static final MetadataSectionSerializer<PackMetadataSection> f_243696_ = new MetadataSectionSerializer<>() {};
}
