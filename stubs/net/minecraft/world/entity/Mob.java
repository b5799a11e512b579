// Stand-in for the host (Minecraft 1.20.1): goals are kept, never run.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    private final AttributeSupplier attributes;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type.descriptionId);
        attributes = type.attributes;
        // Runs on any level; the real constructor registers goals only off the client.
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }
    protected void m_8099_() {}
    public LookControl m_21563_() { return lookControl; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean isNoAi() { return noAi; }
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    /**
     * Turns fully at once and ignores both limits and eye height; the real lookAt turns at most
     * maxYRot and maxXRot.
     */
    public void m_21391_(Entity target, float maxYRot, float maxXRot) {
        double dx = target.x - x, dy = target.y - y, dz = target.z - z;
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
