// Stand-in for Minecraft: it keeps where it was sent.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EyeOfEnder extends Entity {
    public BlockPos target;

    public EyeOfEnder(Level level, double x, double y, double z) {}

    public void m_36972_(ItemStack stack) {}

    /**
     * Minecraft's eye aims short of distant targets, but this one doesn't.
     */
    public void m_36967_(BlockPos pos) {
        target = pos;
    }
}
