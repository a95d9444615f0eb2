// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Host level: blocks kept in chunks (absent = air, a chunk exists once a block is set in it),
 * an entity list, game time, a seedable random source, difficulty, and logs of sounds and particles.
 */
public abstract class Level implements LevelAccessor {
    private static final List<AABB> FULL_CUBE = List.of(new AABB(0, 0, 0, 1, 1, 1));

    public final RandomSource random = RandomSource.create();
    /** Host: every sound played in this level, in order. */
    public final List<SoundEvent> soundLog = new ArrayList<>();
    /** Host: every particle sent or added in this level, in order (one entry per call). */
    public final List<ParticleOptions> particleLog = new ArrayList<>();
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final boolean isClientSide;
    protected long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private DamageSources damageSources;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    /** Host: sets the game time. */
    public void setGameTime(long time) {
        this.gameTime = time;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    /** Host: reseeds the level's random source so chance-based runs repeat. */
    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    /** Host: sets the difficulty. */
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.HOST;
    }

    public DamageSources damageSources() {
        if (damageSources == null) {
            damageSources = new DamageSources(registryAccess());
        }
        return damageSources;
    }

    public MinecraftServer getServer() {
        return null;
    }

    // --- height ---

    @Override
    public int getMinY() {
        // Fixed at one range for every level (-64 up, 384 tall), whereas the game takes both from
        // the dimension type.
        return -64;
    }

    @Override
    public int getHeight() {
        return 384;
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < getMinY() || pos.getY() > getMaxY();
    }

    // --- chunks and blocks ---

    /** The chunk, made when missing. */
    public LevelChunk getChunk(int x, int z) {
        // A missing chunk is made empty here, where the game loads or generates it; once made,
        // hasChunk and getChunkIfLoaded report it.
        return chunks.computeIfAbsent(ChunkPos.asLong(x, z), k -> new LevelChunk(this, new ChunkPos(x, z)));
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Host: the chunk if one exists (is loaded), else null. */
    public LevelChunk getChunkIfLoaded(int x, int z) {
        return chunks.get(ChunkPos.asLong(x, z));
    }

    public boolean hasChunk(int x, int z) {
        return chunks.containsKey(ChunkPos.asLong(x, z));
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
        return chunk == null ? Blocks.AIR.defaultBlockState() : chunk.getBlockState(pos);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        // Flags are ignored: no neighbor or shape updates and no client sync follow, unlike the
        // game; the result only says whether the stored state changed.
        BlockState old = getChunkAt(pos).setBlockState(pos, state);
        return !old.equals(state);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // A block holding fluid is left unchanged here and isMoving is ignored, whereas the game
        // replaces the block with its fluid's block, so a waterlogged slab becomes water.
        return setBlock(pos, getFluidState(pos).isEmpty() ? Blocks.AIR.defaultBlockState() : getBlockState(pos), Block.UPDATE_ALL);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return destroyBlock(pos, dropBlock, null);
    }

    /** Removes the block (leaving its fluid), dropping its item when asked. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (dropBlock) {
            Block.dropResources(state, this, pos, null, breaker, ItemStack.EMPTY);
        }
        // Same fluid rule as removeBlock; also unlike the game, no break sound or particles are
        // sent and drops get a null block entity.
        return setBlock(pos, state.getFluidState().isEmpty() ? Blocks.AIR.defaultBlockState() : state, Block.UPDATE_ALL);
    }

    /**
     * Host: a player breaks a block as survival mining does: BreakEvent (cancel keeps it), removal,
     * then the block's playerDestroy with the main hand tool (creative players get no drops).
     */
    public boolean destroyBlockByPlayer(Player player, BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        BlockEvent.BreakEvent event = NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, state, player));
        if (event.isCanceled()) {
            return false;
        }
        state.getBlock().playerWillDestroy(this, pos, state, player);
        setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        if (!player.isCreative()) {
            // Unlike survival mining in the game, the tool takes no wear and drops follow without
            // a correct-tool check.
            state.getBlock().playerDestroy(this, player, pos, state, null, player.getMainHandItem().copy());
        }
        return true;
    }

    /** Host: no spawn protection or world border, so any entity may act on any block. */
    public boolean mayInteract(Entity entity, BlockPos pos) {
        return true;
    }

    /**
     * Host: an entity places a block: the state must survive there; it is set and
     * BlockEvent.EntityPlaceEvent is posted (cancel puts the old block back).
     */
    public boolean placeBlock(Entity placer, BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        if (!state.canSurvive(this, pos)) {
            return false;
        }
        setBlock(pos, state, Block.UPDATE_ALL);
        BlockEvent.EntityPlaceEvent event = NeoForge.EVENT_BUS.post(
                new BlockEvent.EntityPlaceEvent(this, pos, state, getBlockState(pos.below()), placer));
        if (event.isCanceled()) {
            setBlock(pos, old, Block.UPDATE_ALL);
            return false;
        }
        return true;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(x >> 4, z >> 4));
        if (chunk == null) {
            return getMinY();
        }
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = getMaxY(); y >= getMinY(); y--) {
            if (type.isOpaque().test(chunk.getBlockState(p.set(x, y, z)))) {
                return y + 1;
            }
        }
        return getMinY();
    }

    // --- collision and rays ---

    /** The first block (full cube) or fluid the segment enters, per the context; else a miss at the end. */
    public BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom();
        Vec3 to = ctx.getTo();
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = Mth.floor(from.x), y = Mth.floor(from.y), z = Mth.floor(from.z);
        int ex = Mth.floor(to.x), ey = Mth.floor(to.y), ez = Mth.floor(to.z);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - from.x : from.x - x) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - from.y : from.y - y) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - from.z : from.z - z) * tdz;
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int guard = 0; guard < 100000; guard++) {
            p.set(x, y, z);
            BlockState state = getBlockState(p);
            boolean hits = ctx.blockHits(state) || ctx.fluidHits(state.getFluidState());
            if (hits) {
                // Each stopping block is clipped as a full cube, so a slab or fence stops the ray
                // anywhere in its cell, unlike the game, which uses the context's shape.
                BlockHitResult hit = AABB.clip(FULL_CUBE, from, to, p.immutable());
                if (hit != null) {
                    return hit;
                }
            }
            if (x == ex && y == ey && z == ez) {
                break;
            }
            if (tx <= ty && tx <= tz) {
                if (tx > 1.0) {
                    break;
                }
                x += sx;
                tx += tdx;
            } else if (ty <= tz) {
                if (ty > 1.0) {
                    break;
                }
                y += sy;
                ty += tdy;
            } else {
                if (tz > 1.0) {
                    break;
                }
                z += sz;
                tz += tdz;
            }
        }
        Direction facing = Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)
                ? (dx > 0 ? Direction.WEST : Direction.EAST)
                : Math.abs(dy) >= Math.abs(dz) ? (dy > 0 ? Direction.DOWN : Direction.UP) : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
        return BlockHitResult.miss(to, facing, BlockPos.containing(to));
    }

    // --- entities ---

    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    /** Host: every entity in the level that is not removed. */
    public List<Entity> getAllEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.isRemoved()) {
                list.add(e);
            }
        }
        return list;
    }

    public Entity getEntity(int id) {
        for (Entity e : entities) {
            if (e.getId() == id && !e.isRemoved()) {
                return e;
            }
        }
        return null;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)) {
                list.add(e);
            }
        }
        return list;
    }

    public List<Entity> getEntities(Entity except, AABB box) {
        return getEntities(except, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) {
                T t = clazz.cast(e);
                if (predicate.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
        return getEntitiesOfClass(clazz, box, e -> true);
    }

    public List<? extends Player> players() {
        // Players are found by a box of 30 million blocks each way, so one outside it is missed;
        // the game returns its player list directly.
        return getEntitiesOfClass(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7));
    }

    // --- sounds and particles (recorded) ---

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        // Only the event is logged; position, category, volume and pitch are dropped and nothing
        // reaches any player.
        soundLog.add(sound);
    }

    public void playSound(Entity source, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) {
        playSound(source, x, y, z, sound.value(), category, volume, pitch);
    }

    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category) {
        playSound(source, pos, sound, category, 1.0F, 1.0F);
    }

    /** Client-side particle; recorded on the client, nothing on the server (as in the game). */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        if (isClientSide) {
            particleLog.add(particle);
        }
    }
}
