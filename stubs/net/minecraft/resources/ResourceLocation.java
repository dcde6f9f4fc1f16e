// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    /** Null unless the namespace is of [a-z0-9_.-] and the path of [a-z0-9_./-], both non-empty. */
    public static ResourceLocation m_135820_(String id) {
        ResourceLocation loc = new ResourceLocation(id);
        return loc.m_135827_.matches("[a-z0-9_.-]+") && loc.m_135815_.matches("[a-z0-9_./-]+") ? loc : null;
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}
