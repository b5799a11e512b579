// Stand-in for the host (Minecraft 1.20.1): sleep and held items.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public boolean sleeping;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public boolean m_5803_() { return sleeping; }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    /**
     * Does nothing; the real swing starts the arm-swing animation.
     */
    public void m_21190_(InteractionHand hand) {}
}
