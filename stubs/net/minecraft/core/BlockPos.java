// Stand-in for Minecraft.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public long distSqr(BlockPos o) {
        long dx = m_123341_ - o.m_123341_, dy = m_123342_ - o.m_123342_, dz = m_123343_ - o.m_123343_;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public String toString() {
        // Minecraft's BlockPos prints labelled axes instead.
        return m_123341_ + ", " + m_123342_ + ", " + m_123343_;
    }
}
