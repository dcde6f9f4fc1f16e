// Stand-in for Minecraft: it keeps the items in its hands and the chat lines it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public final List<Component> chat = new ArrayList<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Abilities abilities = new Abilities();
    private final BlockPos pos;

    public Player(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_20183_() {
        return pos;
    }

    /**
     * Positions come from the fixed block position plus 0.5, or 1.8 × scale for height, while
     * Minecraft reads the player's exact, moving position.
     */
    public double m_20185_() {
        return pos.m_123341_() + 0.5;
    }

    public double m_20227_(double scale) {
        return pos.m_123342_() + 1.8 * scale;
    }

    public double m_20189_() {
        return pos.m_123343_() + 0.5;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_213846_(Component message) {
        chat.add(message);
    }

    public Abilities m_150110_() {
        return abilities;
    }
}
