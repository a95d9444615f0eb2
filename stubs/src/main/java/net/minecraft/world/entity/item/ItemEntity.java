// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A dropped stack: falls onto the floor and lies there (the host has no pickup or despawn). */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public void tick() {
        super.tick();
        if (item.isEmpty()) {
            discard();
            return;
        }
        Vec3 motion = getDeltaMovement();
        double dy = isNoGravity() ? motion.y : motion.y - 0.04D;
        move(MoverType.SELF, new Vec3(motion.x, dy, motion.z));
        double friction = onGround() ? 0.588D : 0.98D;
        setDeltaMovement(getDeltaMovement().x * friction, onGround() ? 0.0D : dy * 0.98D, getDeltaMovement().z * friction);
    }
}
