package com.meltanor.item;

import com.meltanor.config.EyeConfig;
import com.meltanor.util.StructureFinder;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Behaviour shared by every configured eye.
 * The eye's identity (name, target structure, texture) lives in {@link EyeConfig}.
 *
 * Right-clicking:
 *   1. Calls StructureFinder to locate the target structure near the player.
 *   2. Spawns an EyeOfEnder entity that flies toward it (the rising-eye visual).
 *   3. Optionally sends a found-at message — toggled per-eye via showCoordinates.
 */
public class MeltaNorItem extends Item {

    private final EyeConfig eyeConfig;

    public MeltaNorItem(EyeConfig config) {
        super(new Properties().m_41487_(64));
        this.eyeConfig = config;
    }

    public EyeConfig getEyeConfig() {
        return eyeConfig;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The cast to ServerLevel below is only reached once this check has returned early.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        ServerLevel serverLevel = (ServerLevel) level;
        BlockPos playerPos = player.m_20183_();
        BlockPos structurePos = StructureFinder.findStructure(serverLevel, playerPos, eyeConfig);

        // A null result means nothing was found. The stack is returned unconsumed and no eye is
        // spawned.
        if (structurePos == null) {
            // Not found — dull thud, silent otherwise
            level.m_5594_(null, playerPos, SoundEvents.f_11852_,
                SoundSource.PLAYERS, 0.5F, 0.4F);
            return InteractionResultHolder.m_19100_(stack);
        }

        // Spawn the flying eye entity toward the structure
        EyeOfEnder eye = new EyeOfEnder(level, player.m_20185_(), player.m_20227_(0.5), player.m_20189_());
        eye.m_36972_(stack);
        // Point the eye at the structure position
        eye.m_36967_(structurePos);
        level.m_7967_(eye);

        // Launch sound — same as vanilla ender eye throw, consistent across all eyes
        level.m_5594_(null, playerPos, SoundEvents.f_11898_,
            SoundSource.PLAYERS, 0.5F,
            0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));

        // Optional found-at coordinate message
        if (eyeConfig.showCoordinates) {
            // The chat message uses the display name and the x, y and z of the position the finder
            // returned.
            player.m_213846_(
                Component.m_237110_(
                    "item.meltanor.found_at",
                    eyeConfig.displayName,
                    structurePos.m_123341_(),
                    structurePos.m_123342_(),
                    structurePos.m_123343_()
                ).m_130940_(ChatFormatting.GREEN)
            );
        }

        // The stack shrinks by one only when this flag is false. Otherwise the eye is reusable.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * The tooltip shows the raw target key and the radius after clamping, so a configured 300
     * shows 256.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        // Shows what structure this eye is bound to and its search radius
        tooltip.add(Component.m_237110_(
            "item.meltanor.tooltip.target",
            eyeConfig.targetStructure
        ).m_130940_(ChatFormatting.DARK_GRAY));

        tooltip.add(Component.m_237110_(
            "item.meltanor.tooltip.radius",
            eyeConfig.searchRadius
        ).m_130940_(ChatFormatting.DARK_GRAY));
    }
}
