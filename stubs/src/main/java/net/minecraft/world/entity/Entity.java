// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

/**
 * A minimal entity with position, box, motion, fire and removal state; the level's tick calls
 * tick, which counts ticks, burns fire off and discards the entity far below the world, but unlike
 * the game, fire never deals damage here.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private Level level;
    protected UUID uuid;
    protected final RandomSource random;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private float xRot;
    public int tickCount;
    public boolean hurtMarked;
    public double fallDistance;
    protected boolean onGround;
    private boolean noGravity;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random source, so a seeded level repeats entity rolls.
        this.random = RandomSource.create(level.getRandom().nextLong());
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        this.bb = makeBoundingBox();
    }

    // ---- identity ----

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public MinecraftServer getServer() {
        return level instanceof ServerLevel serverLevel ? serverLevel.getServer() : null;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public RandomSource getRandom() {
        return random;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    // ---- position, box, rotation ----

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public int getBlockX() {
        return Mth.floor(position.x);
    }

    public int getBlockZ() {
        return Mth.floor(position.z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.bb = makeBoundingBox();
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    protected AABB makeBoundingBox() {
        return type.getDimensions().makeBoundingBox(position.x, position.y, position.z);
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public float getBbWidth() {
        // Read from the type, so poses never change the size here, unlike the game's current
        // dimensions.
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public float getEyeHeight() {
        return type.getDimensions().eyeHeight();
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(position.x, getEyeY(), position.z);
    }

    public Vec3 getEyePosition(float partialTicks) {
        // Ignores partialTicks: the game blends previous and current positions, but this stub
        // keeps no previous position.
        return getEyePosition();
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void snapTo(Vec3 pos) {
        setPos(pos);
    }

    public void absSnapTo(double x, double y, double z, float yRot, float xRot) {
        snapTo(x, y, z, yRot % 360.0F, Mth.clamp(xRot, -90.0F, 90.0F));
    }

    public void absSnapTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public final Vec3 calculateViewVector(float xRot, float yRot) {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cosYaw = Mth.cos(yaw);
        float sinYaw = Mth.sin(yaw);
        float cosPitch = Mth.cos(pitch);
        float sinPitch = Mth.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public Vec3 getViewVector(float partialTicks) {
        return calculateViewVector(getXRot(), getYRot());
    }

    /** Block ray from the eye along the view. */
    public HitResult pick(double distance, float partialTicks, boolean hitFluids) {
        Vec3 eye = getEyePosition(partialTicks);
        Vec3 end = eye.add(getViewVector(partialTicks).scale(distance));
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = position.x - x;
        double dy = position.y - y;
        double dz = position.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) {
        return distanceToSqr(pos.x, pos.y, pos.z);
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.position());
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    // ---- motion ----

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void addDeltaMovement(Vec3 motion) {
        setDeltaMovement(deltaMovement.add(motion));
    }

    public void push(double x, double y, double z) {
        addDeltaMovement(new Vec3(x, y, z));
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean onGround() {
        return onGround;
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0D;
    }

    /** Host move: straight by the motion; only a fall is stopped, on top of the first solid block. */
    public void move(MoverType type, Vec3 motion) {
        double x = position.x + motion.x;
        double y = position.y + motion.y;
        double z = position.z + motion.z;
        boolean landed = false;
        if (motion.y < 0.0D) {
            int bx = Mth.floor(x);
            int bz = Mth.floor(z);
            for (int by = Mth.floor(position.y - 1.0E-7D); by >= Mth.floor(y); by--) {
                if (isSolid(new BlockPos(bx, by, bz)) && by + 1 > y) {
                    y = by + 1;
                    landed = true;
                    break;
                }
            }
        }
        setPos(x, y, z);
        if (motion.y < 0.0D) {
            this.onGround = landed;
            if (landed) {
                this.deltaMovement = new Vec3(deltaMovement.x, 0.0D, deltaMovement.z);
                resetFallDistance();
            } else {
                fallDistance -= motion.y;
            }
        } else if (motion.y > 0.0D) {
            this.onGround = false;
        } else {
            this.onGround = isSolid(BlockPos.containing(x, y - 1.0E-3D, z));
        }
    }

    protected boolean isSolid(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Any non-air block without fluid counts as solid whatever its shape, while the game
        // collides with each block's own collision shape.
        return !state.isAir() && state.getFluidState().isEmpty();
    }

    public boolean isInWater() {
        // Counts any fluid in the entity's block, lava too, while the game's check is for water
        // touching the bounding box.
        return !level.getFluidState(blockPosition()).isEmpty();
    }

    public boolean isPassenger() {
        // Always false, since this stub has no vehicles; the game checks for one.
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    // ---- fire ----

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            remainingFireTicks = ticks;
        }
    }

    public void igniteForSeconds(float seconds) {
        igniteForTicks(Mth.floor(seconds * 20.0F));
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0 && !fireImmune();
    }

    // ---- life ----

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        tickCount++;
        if (remainingFireTicks > 0) {
            remainingFireTicks = fireImmune() ? Math.max(0, remainingFireTicks - 4) : remainingFireTicks - 1;
        }
        if (getY() < level.getMinY() - 64) {
            discard();
        }
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void kill(ServerLevel level) {
        remove(RemovalReason.KILLED);
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        return spawnAtLocation(level, stack, 0.0F);
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Plays even for a silent entity, since this stub has no silent flag; the game skips
        // silent entities.
        level.playSound((net.minecraft.world.entity.player.Player) null, getX(), getY(), getZ(), sound,
                getSoundSource(), volume, pitch);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " #" + id + " " + position + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION;

    }
}
