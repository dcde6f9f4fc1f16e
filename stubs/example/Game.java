// The example: plays the game's part. Each argument, <structure key>@<x>,<y>,<z>, places a structure.
package example;

import com.meltanor.MeltaNorMod;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    public static void main(String[] args) {
        FMLPaths.loadAbsolutePaths(Path.of("run"));
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        new MeltaNorMod();
        RegisterEvent items = new RegisterEvent(Registries.f_256913_);
        bus.post(items);
        List<RepositorySource> sources = new ArrayList<>();
        // Only the client resources event is posted here, while Forge also posts
        // AddPackFindersEvent for server data, which the mod ignores.
        bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, sources::add));

        List<Pack> packs = new ArrayList<>();
        sources.forEach(source -> source.m_7686_(packs::add));
        for (Pack pack : packs) {
            PackResources resources = pack.m_10445_();
            for (String namespace : resources.m_5698_(PackType.CLIENT_RESOURCES)) {
                resources.m_8031_(PackType.CLIENT_RESOURCES, namespace, "models", (location, json) -> {
                    try (InputStream in = json.get()) {
                        System.out.println(location + " " + new String(in.readAllBytes()));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
            }
        }

        ServerLevel level = new ServerLevel();
        for (String arg : args) {
            String[] xyz = arg.split("@")[1].split(",");
            level.place(arg.split("@")[0],
                new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])));
        }
        Player player = new Player(new BlockPos(0, 64, 0));

        items.registered.forEach((id, registered) -> {
            Item item = (Item) registered;
            ItemStack stack = new ItemStack(item, 2);
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(stack, level, tooltip, TooltipFlag.NORMAL);
            System.out.println(id);
            tooltip.forEach(line -> System.out.println("  " + line.getString()));

            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            // All items share one level and one player, so clearing sounds, entities and chat
            // first keeps each printout to that item's own right-click.
            level.sounds.clear();
            level.entities.clear();
            player.chat.clear();
            System.out.println("  right-click: " + item.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
            level.sounds.forEach(sound -> System.out.println("  sound " + sound.location()));
            level.entities.forEach(eye -> System.out.println("  eye sent to " + ((EyeOfEnder) eye).target));
            player.chat.forEach(line -> System.out.println("  chat: " + line.getString()));
            System.out.println("  stack: " + stack.m_41613_());
        });
    }
}
