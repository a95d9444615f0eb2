/*
 * Tests the void shade mob: its attributes and melee damage on each difficulty, the flight band
 * above the floor and idle wandering, its drops including the cooked variant, and its spawn rule
 * on peaceful. shade() creates a shade at any position and adds it to the world. count() adds up
 * stacks of one item among the item entities within 9 blocks of the player's box. The difficulty
 * cases each build a new world with its own seed, so every outcome repeats.
 */
package com.fendelio.mobs;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.VoidShadeEntity;
import com.fendelio.registry.ModEntities;
import com.fendelio.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The Void Shade. */
class VoidShadeTest {
    static VoidShadeEntity shade(GameWorld w, double x, double y, double z) {
        VoidShadeEntity shade = ModEntities.VOID_SHADE.get().create(w.level, EntitySpawnReason.NATURAL);
        shade.setPos(x, y, z);
        w.level.addFreshEntity(shade);
        return shade;
    }

    @Test
    void attributesAndMeleeHitGrowingWithDifficulty() {
        Difficulty[] difficulties = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
        // Index i is both the seed and the difficulty step: the expected hit is 6 on easy, 7 on
        // normal and 8 on hard, leaving 20 - 6 - i health.
        for (int i = 0; i < 3; i++) {
            GameWorld w = new GameWorld();
            w.level.setSeed(i);
            w.level.setDifficulty(difficulties[i]);
            VoidShadeEntity shade = shade(w, 2.5, 65, 0.5);
            assertEquals(20.0F, shade.getHealth());
            assertEquals(6.0, shade.getAttributeValue(Attributes.ARMOR));
            assertEquals(0.28, shade.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
            assertEquals(0.6, shade.getAttributeValue(Attributes.FLYING_SPEED), 1e-9);
            assertEquals(32.0, shade.getAttributeValue(Attributes.FOLLOW_RANGE));
            // Ticks until the player's health first leaves 20, for at most 100 ticks, so exactly
            // one hit is measured.
            for (int t = 0; t < 100 && w.player.getHealth() == 20.0F; t++) {
                w.tick();
            }
            assertSame(w.player, shade.getTarget());
            assertEquals(20.0F - 6 - i, w.player.getHealth(), 1e-4);
        }
    }

    @Test
    void altitudeBandAndWanderNearTheGround() {
        GameWorld w = new GameWorld();
        w.level.setSeed(6);
        // Creative stops the shades from choosing the player as a target, so only hovering and
        // wandering are observed.
        w.player.setGameMode(GameType.CREATIVE);
        // The floor's top is y 64: the band is 65 to 68.
        VoidShadeEntity high = shade(w, 5.5, 70, 0.5), low = shade(w, -5.5, 64.2, 0.5), mid = shade(w, 0.5, 66, 0.5);
        // One tick is enough for the shade above the band at y 70 to head down by at least 0.05
        // and the one below it at 64.2 to head up by at least 0.06.
        w.tick();
        assertTrue(high.getDeltaMovement().y <= -0.05);
        assertTrue(low.getDeltaMovement().y >= 0.06);
        // After 100 ticks with no target, the middle shade must have moved more than one block
        // horizontally from where it started and must still be between y 64 and 69.
        w.tick(100);
        assertNull(mid.getTarget());
        assertTrue(mid.distanceToSqr(0.5, mid.getY(), 0.5) > 1.0);
        assertTrue(mid.getY() > 64.0 && mid.getY() < 69.0, "y " + mid.getY());
    }

    /**
     * Only stacks that match the item count; the 9-block inflation covers drops from a shade
     * killed 2 blocks away.
     */
    static int count(GameWorld w, Item item) {
        int n = 0;
        for (ItemEntity e : w.level.getEntitiesOfClass(ItemEntity.class, w.player.getBoundingBox().inflate(9))) {
            n += e.getItem().is(item) ? e.getItem().getCount() : 0;
        }
        return n;
    }

    @Test
    void dropsHideAndMeatCookedWhenItDiesBurning() {
        GameWorld w = new GameWorld();
        w.level.setSeed(14);
        for (int i = 0; i < 8; i++) {
            // Odd rounds set the shade on fire before the kill, giving four burning kills and four
            // plain ones.
            boolean burning = i % 2 == 1;
            VoidShadeEntity shade = shade(w, 2.5, 65, 0.5);
            if (burning) {
                shade.igniteForSeconds(5);
            }
            // At 1 health a single player attack kills the shade, so its drops appear at once.
            shade.setHealth(1.0F);
            w.player.attack(shade);
            int hide = count(w, ModItems.VOID_HIDE.get());
            int meat = count(w, burning ? ModItems.COOKED_VOID_MEAT.get() : ModItems.VOID_MEAT.get());
            // Hide ranges from 0 to 2 and meat from 1 to 3, and the meat must be only of the kind
            // that matches the burning state.
            assertTrue(hide <= 2 && meat >= 1 && meat <= 3, hide + " hide, " + meat + " meat");
            assertEquals(0, count(w, burning ? ModItems.VOID_MEAT.get() : ModItems.COOKED_VOID_MEAT.get()));
            // Clearing the drops lets the next round count only its own.
            w.level.getEntitiesOfClass(ItemEntity.class, w.player.getBoundingBox().inflate(9)).forEach(ItemEntity::discard);
        }
    }

    @Test
    void spawnRuleRefusesPeaceful() {
        GameWorld w = new GameWorld();
        BlockPos pos = new BlockPos(3, 64, 3);
        // The same position passes the spawn rules on the default difficulty and fails once the
        // difficulty is peaceful.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.VOID_SHADE.get(), w.level, EntitySpawnReason.NATURAL, pos, w.level.random));
        w.level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.VOID_SHADE.get(), w.level, EntitySpawnReason.NATURAL, pos, w.level.random));
    }
}
