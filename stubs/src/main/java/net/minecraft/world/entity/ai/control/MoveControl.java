// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Host move control: steps the mob straight toward the wanted position, horizontally, by its speed. */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        operation = Operation.MOVE_TO;
    }

    public void tick() {
        if (operation != Operation.MOVE_TO) {
            return;
        }
        operation = Operation.WAIT;
        step(speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED), false);
    }

    protected void step(double speed, boolean vertical) {
        double dx = wantedX - mob.getX();
        double dy = vertical ? wantedY - mob.getY() : 0.0D;
        double dz = wantedZ - mob.getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-7D) {
            return;
        }
        double f = Math.min(speed, dist) / dist;
        // Position is set here outright, ignoring collisions; the game instead turns the mob at
        // most 90 degrees a tick and sets its movement speed.
        mob.setPos(mob.getX() + dx * f, mob.getY() + dy * f, mob.getZ() + dz * f);
        if (dx * dx + dz * dz > 1.0E-7D) {
            mob.setYRot((float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F);
        }
    }

    public enum Operation {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
