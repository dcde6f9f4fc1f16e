package com.meltanor.renderer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meltanor.MeltaNorMod;
import com.meltanor.config.EyeConfig;
import com.meltanor.config.EyeConfigManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.Nullable;

/**
 * Virtual client resource pack that provides the item model JSON for every configured eye.
 *
 * No files are written to disk — the JSON is built on request from the EyeConfig.
 *
 * Namespace served: "meltanor"
 * Texture source: any namespace, e.g. "minecraft", "myaddon"
 */
public class EyeModelPack implements PackResources {

    private static final Gson GSON = new Gson();

    /**
     * Build the item model JSON string for a given eye config.
     * The texture item id "namespace:name" becomes "namespace:item/name" as layer0;
     * an id without a namespace uses "minecraft:item/{textureItem}".
     */
    private static String buildModelJson(EyeConfig cfg) {
        // Never null for parsed eyes, because the parser substitutes "minecraft:ender_eye" when
        // the field is missing.
        String textureId = cfg.textureItem;
        String textureLocation;
        if (textureId.contains(":")) {
            // Namespaced id — insert item/ after the namespace
            String[] parts = textureId.split(":", 2);
            textureLocation = parts[0] + ":item/" + parts[1];
        } else {
            textureLocation = "minecraft:item/" + textureId;
        }

        // Flat generated item model with the texture as layer0
        JsonObject root = new JsonObject();
        root.addProperty("parent", "minecraft:item/generated");

        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", textureLocation);
        root.add("textures", textures);

        return GSON.toJson(root);
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> m_8017_(String... path) {
        // Root-level files are never served by this pack.
        return null;
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        // Only client resources in the "meltanor" namespace are answered. Every other lookup
        // returns null so other packs can supply them.
        if (type != PackType.CLIENT_RESOURCES) return null;
        String ns   = location.m_135827_();
        String path = location.m_135815_();

        if (!ns.equals("meltanor")) return null;

        // Model files live at models/item/{eyeName}.json
        if (path.startsWith("models/item/") && path.endsWith(".json")) {
            // For example, "models/item/fortress_eye.json" gives "fortress_eye", which must equal
            // EyeConfig.name exactly.
            String itemName = path.substring("models/item/".length(), path.length() - ".json".length());
            // The scan is linear and the first eye with a matching name wins when names are
            // duplicated.
            for (EyeConfig cfg : EyeConfigManager.getAllEyes()) {
                if (cfg.name.equals(itemName)) {
                    final String json = buildModelJson(cfg);
                    MeltaNorMod.LOGGER.debug("[MeltaNor] Serving model JSON for: {}", itemName);
                    // The JSON is built once per lookup, and every open of the supplier returns a
                    // fresh stream over it.
                    return () -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return null;
    }

    @Override
    public void m_8031_(PackType type, String namespace, String prefix,
                        PackResources.ResourceOutput output) {
        if (type != PackType.CLIENT_RESOURCES) return;
        if (!namespace.equals("meltanor")) return;
        for (EyeConfig cfg : EyeConfigManager.getAllEyes()) {
            String path = "models/item/" + cfg.name + ".json";
            // Only paths under the requested prefix are listed.
            if (!path.startsWith(prefix)) continue;
            ResourceLocation loc = new ResourceLocation("meltanor", path);
            // The path is built in the same shape m_214146_ accepts, so the supplier is non-null
            // for every listed eye.
            output.accept(loc, m_214146_(type, loc));
        }
    }

    @Override
    public Set<String> m_5698_(PackType type) {
        if (type == PackType.CLIENT_RESOURCES) {
            return Collections.singleton("meltanor");
        }
        return Collections.emptySet();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T> T m_5550_(MetadataSectionSerializer<T> deserializer) {
        // Only the pack metadata section is answered. Any other section type gets null.
        if (deserializer == PackMetadataSection.f_243696_) {
            return (T) new PackMetadataSection(
                Component.m_237113_("Structure Eye Model Pack"), 15);
        }
        return null;
    }

    @Override
    public String m_5542_() {
        return "meltanor_eye_models";
    }

    @Override
    public void close() {}
}
