// Stand-in for Minecraft.
package net.minecraft.util;

@FunctionalInterface
public interface RandomSource {
    float m_188501_();
}
