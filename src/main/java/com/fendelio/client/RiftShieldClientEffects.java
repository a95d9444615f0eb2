/*
 * Draws particles around the local player while the rift shield effect is active. On every client
 * tick it reads the effect's amplifier to scale how often particles appear, how many there are,
 * and which kind each one is. The code only reads the client's copy of player state and adds
 * particles.
 */
package com.fendelio.client;

import com.fendelio.content.RiftShieldHelper;
import com.fendelio.registry.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * 客户端轻量特效：裂空护盾生效时在本地玩家周围生成粒子。
 */
public final class RiftShieldClientEffects {

    /** 粒子环半径范围（方块）。 */
    private static final double MIN_RADIUS = 0.45;
    private static final double MAX_RADIUS = 1.0;
    /** 粒子相对玩家脚下的高度范围。 */
    private static final double MIN_HEIGHT = 0.15;
    private static final double MAX_HEIGHT = 1.45;
    /** 粒子的上升速度。 */
    private static final double DRIFT_Y = 0.002;

    private RiftShieldClientEffects() {
    }

    public static void install() {
        NeoForge.EVENT_BUS.addListener(RiftShieldClientEffects::onClientTick);
    }

    /** 护盾生效时每客户端 tick 在本地玩家周围生成粒子，数量与概率随等级增加。 */
    public static void onClientTick(ClientTickEvent.Post post) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        ClientLevel level = minecraft.level;
        if (player == null || level == null || player.isDeadOrDying()) {
            return;
        }
        MobEffectInstance effect = player.getEffect(ModEffects.RIFT_SHIELD);
        if (effect == null) {
            return;
        }
        // Clamping bounds the chance and count below by the helper's maximum, even if the effect
        // carries a larger or negative amplifier.
        int amplifier = Mth.clamp(effect.getAmplifier(), 0, RiftShieldHelper.MAX_AMPLIFIER);
        // Particles spawn this tick with chance 0.25 + 0.15 × amplifier; at amplifier 2 that is
        // 0.55.
        if (player.getRandom().nextFloat() > 0.25F + 0.15F * amplifier) {
            return;
        }
        // Integer division means amplifiers 0–1 give one particle, 2–3 give two, and 4 gives
        // three.
        int count = 1 + amplifier / 2;
        for (int i = 0; i < count; i++) {
            double angle = player.getRandom().nextDouble() * Math.PI * 2.0;
            // The radius is uniform between 0.45 and 1.0 blocks, so particles sit more densely per
            // area toward the inner edge of the ring.
            double radius = MIN_RADIUS + player.getRandom().nextDouble() * (MAX_RADIUS - MIN_RADIUS);
            double x = player.getX() + Math.cos(angle) * radius;
            double z = player.getZ() + Math.sin(angle) * radius;
            double y = player.getY() + MIN_HEIGHT + player.getRandom().nextDouble() * (MAX_HEIGHT - MIN_HEIGHT);
            // Each particle gets only a small upward velocity and picks its own type.
            level.addParticle(pickParticle(player, amplifier), x, y, z, 0.0, DRIFT_Y, 0.0);
        }
    }

    /**
     * Soul-fire chance runs from 0.30 at amplifier 0 to 0.78 at amplifier 4.
     */
    private static ParticleOptions pickParticle(LocalPlayer player, int amplifier) {
        // 灵魂火焰的概率随等级升高，其余为电火花。
        return player.getRandom().nextFloat() < 0.30F + 0.12F * amplifier
                ? ParticleTypes.SOUL_FIRE_FLAME
                : ParticleTypes.ELECTRIC_SPARK;
    }
}
