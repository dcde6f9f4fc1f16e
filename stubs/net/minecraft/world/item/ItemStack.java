// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ItemStack {
    private int count;

    /**
     * Unlike in Minecraft, the item is not kept.
     */
    public ItemStack(Item item, int count) {
        this.count = count;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }
}
