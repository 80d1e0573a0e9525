// Stand-in for Minecraft's item stack: an item and a count.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_, int m_41613_) {

    public static final ItemStack f_41583_ = new ItemStack(null, 0);
}
