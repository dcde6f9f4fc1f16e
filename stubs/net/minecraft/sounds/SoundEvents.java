// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * The locations here are plain strings with no namespace.
     */
    public static final SoundEvent f_11898_ = new SoundEvent("entity.ender_eye.launch");
    public static final SoundEvent f_11852_ = new SoundEvent("entity.enderman.teleport");
}
