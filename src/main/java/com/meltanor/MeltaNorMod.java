/*
 * Mod entry point: the constructor reads the eye definitions, then adds two mod-bus listeners. One
 * registers an item for each loaded eye under the meltanor namespace. The other offers the
 * generated model pack to the client resource repository. The item listener reads
 * EyeConfigManager.getAllEyes() only when the registry event fires, so load() must run first, and
 * the constructor's order ensures that.
 */
package com.meltanor;

import com.meltanor.config.EyeConfig;
import com.meltanor.config.EyeConfigManager;
import com.meltanor.item.MeltaNorItem;
import com.meltanor.renderer.EyeModelPack;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point: loads the eye definitions, registers one item per eye and hands the virtual model
 * pack to the client.
 */
@Mod(MeltaNorMod.MOD_ID)
public class MeltaNorMod {

    public static final String MOD_ID = "meltanor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public MeltaNorMod() {
        EyeConfigManager.load();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::registerItems);
        modBus.addListener(this::addPackFinders);
    }

    private void registerItems(RegisterEvent event) {
        // Items are registered in the order getAllEyes() returns them, each at meltanor:<eye
        // name>, so an eye named fort becomes meltanor:fort.
        event.register(Registries.f_256913_, helper -> {
            for (EyeConfig cfg : EyeConfigManager.getAllEyes()) {
                helper.register(new ResourceLocation(MOD_ID, cfg.name), new MeltaNorItem(cfg));
            }
        });
    }

    private void addPackFinders(AddPackFindersEvent event) {
        // Server data discovery gets nothing, so the pack joins only the client resource
        // repository.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        // The supplier ignores the id it is given and builds a fresh EyeModelPack each time the
        // pack is opened.
        event.addRepositorySource(packs -> packs.accept(Pack.m_245429_("meltanor_eye_models",
            Component.m_237113_("Structure Eye Models"), true, id -> new EyeModelPack(),
            PackType.CLIENT_RESOURCES, Pack.Position.TOP, PackSource.f_10528_)));
    }
}
