/*
 * Drives the mod end to end against the stub game. Each test can write an eye config into a
 * temporary game directory, then constructs the mod and posts the item registration and both
 * pack-finder events. It then inspects what was registered and offered. The eyes are exercised
 * through their item behaviour: right-clicks on server and client levels and with the player's
 * f_35937_ flag set, the tooltip, and the served model pack. EyeConfigManager keeps static state,
 * so each test reloads it through start() before use() and item() read the registered items.
 */
package com.meltanor;

import static net.minecraft.sounds.SoundEvents.f_11852_;
import static net.minecraft.sounds.SoundEvents.f_11898_;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.meltanor.config.EyeConfig;
import com.meltanor.config.EyeConfigManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MeltaNorModTest {
    /**
     * JUnit gives each test a new directory, so a test that writes no config sees the mod's first
     * start.
     */
    @TempDir Path gameDir;
    RegisterEvent items = new RegisterEvent(Registries.f_256913_);
    List<Pack> packs = new ArrayList<>();
    ServerLevel level = new ServerLevel();
    Player player = new Player(new BlockPos(0, 64, 0));

    void start(String toml) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        // The file must exist before the mod is constructed, because the constructor loads the
        // config. A null argument leaves it missing, so the mod writes its template.
        if (toml != null) Files.writeString(config(), toml);
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        new MeltaNorMod();
        bus.post(items);
        // This source fails the test if the mod adds anything for server data, which checks the
        // pack-type filter.
        bus.post(new AddPackFindersEvent(PackType.SERVER_DATA, source -> fail()));
        // The client source runs at once, so every offered pack lands in packs.
        bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, source -> source.m_7686_(packs::add)));
    }

    Path config() {
        return gameDir.resolve("config/meltanor-eyes.toml");
    }

    Item item(String name) {
        return (Item) items.registered.get(new ResourceLocation("meltanor", name));
    }

    List<InteractionResult> results = new ArrayList<>();

    /**
     * Each call puts a fresh stack of 2 in the main hand. A returned count of 1 means one eye was
     * used, and 2 means none was. Each result kind is appended to results in call order.
     */
    ItemStack use(String name, Level level) {
        ItemStack stack = new ItemStack(item(name), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        results.add(item(name).m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        return stack;
    }

    String read(PackResources pack, String path) throws Exception {
        // Use this only for paths the pack serves. Missing ones give null from m_214146_, as the
        // assertNull checks further on show.
        return new String(pack.m_214146_(PackType.CLIENT_RESOURCES, new ResourceLocation("meltanor", path)).get().readAllBytes());
    }

    @Test
    void firstStartWritesTheTemplateAndHandsOverThePack() throws Exception {
        start(null);
        assertTrue(Files.readString(config()).contains("# Add [[eye]] blocks below:"));
        // The template holds no [[eye]] block, so no item is registered, but the pack is still
        // offered.
        assertTrue(items.registered.isEmpty());
        assertEquals("meltanor_eye_models", packs.get(0).m_10446_());
    }

    @Test
    void configBlocksBecomeEyesWithTheirDefaults() throws Exception {
        // Keys before the first [[eye]] belong to no eye and are dropped. The lines end in CRLF,
        // and the last line has no ending at all, so the parser must handle both.
        start("""
            name = "early"
            targetStructure = "minecraft:early"
            [[eye]]
            name = a
            targetStructure = "minecraft:fortress"  # a comment
            [[eye]]
            name = "b"
            displayName = "B # sharp"
            textureItem = "minecraft:diamond"
            targetStructure = "minecraft:village_plains"
            searchRadius = 300
            glowColor = "#FF0000FF"
            showCoordinates = TRUE
            [[eye]]
            targetStructure = "minecraft:nameless"
            [[eye]]
            name = "c"
            searchRadius = far
            glowColor = "green"
            """.replace("\n", "\r\n") + "targetStructure = minecraft:c");
        // Only named blocks become items, in file order, so the unnamed fourth block is skipped.
        assertEquals(List.of("meltanor:a", "meltanor:b", "meltanor:c"),
            items.registered.keySet().stream().map(ResourceLocation::toString).toList());
        EyeConfig a = EyeConfigManager.getAllEyes().get(0), b = EyeConfigManager.getAllEyes().get(1);
        // Eye a shows the defaults: the display name falls back to the name, the texture to
        // minecraft:ender_eye, radius 128, glow 0xFF00FF00 and coordinates off. Its unquoted name
        // is accepted, and the trailing # comment is cut off.
        assertEquals(List.of("a", "minecraft:ender_eye", "minecraft:fortress", 128, 0xFF00FF00, false),
            List.of(a.displayName, a.textureItem, a.targetStructure, a.searchRadius, a.glowColor, a.showCoordinates));
        // For eye b, a # inside quotes is kept, 300 is clamped to 256, #FF0000FF is read as
        // 0xFF0000FF and TRUE counts as true.
        assertEquals(List.of("B # sharp", "minecraft:diamond", 256, 0xFF0000FF, true),
            List.of(b.displayName, b.textureItem, b.searchRadius, b.glowColor, b.showCoordinates));
        EyeConfig c = EyeConfigManager.getAllEyes().get(2);
        // The unparsable values far and green fall back to 128 and 0xFF00FF00 instead of dropping
        // the block.
        assertEquals(List.of("minecraft:c", 128, 0xFF00FF00), List.of(c.targetStructure, c.searchRadius, c.glowColor));

        Files.writeString(config(), "[[eye]]\nname = d\ntargetStructure = x");
        // Reloading replaces the eye list rather than adding to it, so only d remains.
        EyeConfigManager.load();
        assertEquals("d", EyeConfigManager.getAllEyes().get(0).name);
        assertEquals(1, EyeConfigManager.getAllEyes().size());
    }

    @Test
    void rightClickSendsAnEyeToTheNearestStructure() throws Exception {
        start("""
            [[eye]]
            name = "fort"
            displayName = "Fort"
            targetStructure = "minecraft:fortress"
            showCoordinates = true
            [[eye]]
            name = "quiet"
            targetStructure = "minecraft:fortress"
            [[eye]]
            name = "short"
            targetStructure = "minecraft:fortress"
            searchRadius = 2
            [[eye]]
            name = "unknown"
            targetStructure = "minecraft:nowhere"
            """);
        // From the player at 0,64,0, the squared distance to -50,70,30 is 2500+36+900 = 3436 and
        // to 320,64,-200 is 102400+40000 = 142400. The nearer fortress is therefore the expected
        // target.
        level.place("minecraft:fortress", new BlockPos(320, 64, -200));
        level.place("minecraft:fortress", new BlockPos(-50, 70, 30));

        // A throw that finds its target leaves 1 of the 2 eyes and sends an EyeOfEnder. Because
        // fort has showCoordinates, it also sends one chat line.
        assertEquals(1, use("fort", level).m_41613_());
        assertEquals(new BlockPos(-50, 70, 30), ((EyeOfEnder) level.entities.get(0)).target);
        assertEquals("Found Fort at -50, 70, 30", player.chat.get(0).getString());
        use("quiet", level);
        // quiet leaves showCoordinates off, so no second chat line appears.
        assertEquals(1, player.chat.size());

        // A 2-chunk radius finds neither fortress, and an unregistered key finds nothing, so both
        // keep the whole stack.
        for (String name : List.of("short", "unknown")) assertEquals(2, use(name, level).m_41613_());
        // This client-side level has null registry access, so the item must return before any
        // lookup and keep both eyes.
        assertEquals(2, use("fort", new Level(true, null)).m_41613_());
        // With f_35937_ set, the throw still spawns an eye, but the stack stays at 2.
        player.m_150110_().f_35937_ = true;
        assertEquals(2, use("quiet", level).m_41613_());
        // In call order: fort and quiet consume, short and unknown fail, the client-side call
        // succeeds, and the f_35937_ call consumes.
        assertEquals(List.of(CONSUME, CONSUME, FAIL, FAIL, SUCCESS, CONSUME), results);
        // Only fort, quiet and the f_35937_ call spawned eyes.
        assertEquals(3, level.entities.size());
        // Each throw plays f_11898_ and each failure plays f_11852_, while the client-side call
        // plays nothing.
        assertEquals(List.of(f_11898_, f_11898_, f_11852_, f_11852_, f_11898_), level.sounds);
    }

    @Test
    void tooltipShowsTheTargetAndTheClampedRadius() throws Exception {
        start("[[eye]]\nname = e\ntargetStructure = minecraft:fortress\nsearchRadius = 300");
        List<Component> lines = new ArrayList<>();
        // Every argument but the list is null, so the tooltip may rely on nothing except the eye's
        // config.
        item("e").m_7373_(null, null, lines, null);
        // The 300 chunks in the config show clamped to 256.
        assertEquals(List.of("Target: minecraft:fortress", "Radius: 256 chunks"),
            lines.stream().map(Component::getString).toList());
    }

    @Test
    void modelPackServesEachEyesItemModel() throws Exception {
        // a's texture names its own namespace, while b's is bare.
        start("[[eye]]\nname = a\ntextureItem = myaddon:gem\ntargetStructure = x\n"
            + "[[eye]]\nname = b\ntextureItem = diamond\ntargetStructure = x");
        PackResources pack = packs.get(0).m_10445_();
        assertEquals(Set.of("meltanor"), pack.m_5698_(PackType.CLIENT_RESOURCES));
        assertEquals(Set.of(), pack.m_5698_(PackType.SERVER_DATA));
        assertEquals(15, pack.m_5550_(PackMetadataSection.f_243696_).packFormat());
        // A namespaced texture keeps its namespace and gets item/ before its path, while a bare
        // one defaults to minecraft.
        assertTrue(read(pack, "models/item/a.json").contains("\"layer0\":\"myaddon:item/gem\""));
        assertTrue(read(pack, "models/item/b.json").contains("\"layer0\":\"minecraft:item/diamond\""));
        // Lookups outside meltanor, for server data, or for an eye that doesn't exist all give
        // null.
        assertNull(pack.m_214146_(PackType.CLIENT_RESOURCES, new ResourceLocation("minecraft", "models/item/a.json")));
        assertNull(pack.m_214146_(PackType.SERVER_DATA, new ResourceLocation("meltanor", "models/item/a.json")));
        assertNull(pack.m_214146_(PackType.CLIENT_RESOURCES, new ResourceLocation("meltanor", "models/item/z.json")));
        List<String> listed = new ArrayList<>();
        // Listing by prefix: models/item/a matches a.json only, and textures matches nothing
        // because no texture is served.
        pack.m_8031_(PackType.CLIENT_RESOURCES, "meltanor", "models/item/a", (loc, json) -> listed.add(loc.toString()));
        pack.m_8031_(PackType.CLIENT_RESOURCES, "meltanor", "textures", (loc, json) -> listed.add(loc.toString()));
        assertEquals(List.of("meltanor:models/item/a.json"), listed);
    }
}
