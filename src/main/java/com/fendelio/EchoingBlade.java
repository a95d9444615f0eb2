/*
 * Bootstraps the mod when the loader constructs it with the mod event bus. Content registries are
 * attached to that bus first. Gameplay handlers are then subscribed on the global game bus,
 * followed by mod-bus listeners for entity attributes, spawn placements and network payloads.
 * Client rendering and key setup run only when the client main class can be found, and Curios
 * integration runs only when that mod is loaded. Each optional step catches and logs its own
 * failure so the rest of loading still completes.
 */
package com.fendelio;

import com.fendelio.compat.CuriosIntegration;
import com.fendelio.content.ModBrewing;
import com.fendelio.registry.ModBlocks;
import com.fendelio.registry.ModCreativeTabs;
import com.fendelio.registry.ModEffects;
import com.fendelio.registry.ModEntities;
import com.fendelio.registry.ModItems;
import com.fendelio.registry.ModPotions;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 《回响之刃》模组主类。
 */
@Mod(EchoingBlade.MOD_ID)
public final class EchoingBlade {

    public static final String MOD_ID = "fendelio";
    /**
     * The logger name is a fixed string rather than MOD_ID, so log lines are tagged EchoingBlade.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("EchoingBlade");

    public EchoingBlade(IEventBus modEventBus) {
        // 注册方块与物品
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        // 注册生物实体
        ModEntities.register(modEventBus);
        // 注册创造标签页
        ModCreativeTabs.register(modEventBus);
        // 自定义药水效果
        ModEffects.register(modEventBus);
        // 药水与酿造配方
        ModPotions.register(modEventBus);
        // Brewing recipes and all the content handlers below subscribe on the global game bus,
        // unlike the registries above, which hang off modEventBus.
        NeoForge.EVENT_BUS.addListener(ModBrewing::onRegisterBrewingRecipes);

        // 伤害加成
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.DamageBonusHandler::onLivingDamagePre);
        // 裂空护盾：玩家 tick、受击与效果移除
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.RiftShieldHandler::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.RiftShieldHandler::onIncomingDamage);
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.RiftShieldHandler::onEffectRemoved);
        // 幽匿项链触发
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.NecklaceSculkTrigger::onPlayerTick);
        // 王冠
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.CrownHandler::onPlayerTick);
        // 冰霜剑：玩家 tick 与伤害处理
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.CryoFrostSwordHandler::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.CryoFrostSwordHandler::onLivingDamage);
        // 裂隙套装效果
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.RiftArmorSetHandler::onPlayerTick);
        // 裂隙爆发（按键触发）
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.RiftBurstHandler::onPlayerTick);
        // 裂隙蠕虫生成
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.RiftWormSpawner::onLevelTick);
        // 虚空末地木的燃料时间
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.VoidEndWoodFuelGuard::onFuelBurnTime);
        // 战利品表注入
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.LootInjection::onLootTableLoad);
        // 冰封祭坛进度
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.FrozenAltarTrigger::onPlayerTick);
        // 实体属性与刷怪规则（模组总线）
        modEventBus.addListener(ModEntities::onRegisterAttributes);
        // Attribute, spawn-placement and payload registration are mod-lifecycle events, so these
        // listeners go on modEventBus instead.
        modEventBus.addListener(ModEntities::onRegisterSpawnPlacements);
        // 放置方块时检测冰傀儡召唤
        NeoForge.EVENT_BUS.addListener(com.fendelio.content.IceGolemSummon::onPlaceBlock);
        // 注册自定义数据包载荷（裂隙爆发）
        modEventBus.addListener(EchoingBlade::onRegisterPayloads);
        // 仅在客户端环境：护盾粒子特效、渲染器与键位
        setupClientEffects(modEventBus);
        // Curios 集成 — Curios 未加载时回响护符退化为「拿在副手生效」
        setupCurios();
        LOGGER.info("Echoing Blade 已加载：虚空开始回应。");
    }

    /** 注册客户端到服务端的裂隙爆发载荷。 */
    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // Only the client-to-server direction is registered, under version string "1".
        // RiftBurstPayload.handle runs when a payload arrives, and RiftBurstKeybind is the code
        // that sends it.
        event.registrar("1").playToServer(
                com.fendelio.network.RiftBurstPayload.TYPE,
                com.fendelio.network.RiftBurstPayload.STREAM_CODEC,
                com.fendelio.network.RiftBurstPayload::handle);
    }

    /** 仅在物理客户端安装护盾特效与客户端设置。 */
    private static void setupClientEffects(IEventBus modEventBus) {
        // On a dedicated server this returns before any class under com.fendelio.client is
        // touched, so none of them load there.
        if (!isClientEnvironment()) {
            return;
        }
        // Each install has its own try block, so a failure in the particle effects does not stop
        // renderer and key-binding registration, and the reverse.
        try {
            com.fendelio.client.RiftShieldClientEffects.install();
        } catch (Throwable ex) {
            LOGGER.warn("裂空护盾粒子特效初始化失败（护盾逻辑本身不受影响）。", ex);
        }
        try {
            com.fendelio.client.FendeLioClientSetup.install(modEventBus);
        } catch (Throwable ex) {
            LOGGER.warn("冰锥投射物渲染器注册失败（其它内容不受影响）。", ex);
        }
    }

    /** 探测客户端类是否可加载：物理客户端有，dedicated server 没有。 */
    private static boolean isClientEnvironment() {
        try {
            // Class.forName loads the client main class. Catching Throwable means any load or
            // linkage failure also counts as not running on a client.
            Class.forName("net.minecraft.client.Minecraft");
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /** 若 Curios 已加载则初始化其集成。 */
    private static void setupCurios() {
        // Checked first so that CuriosIntegration.install is only called when Curios is loaded.
        if (!ModList.get().isLoaded("curios")) {
            LOGGER.info("未检测到 Curios API：回响护符退化为「拿在副手生效」。");
            return;
        }
        try {
            CuriosIntegration.install();
            LOGGER.info("已接入 Curios API：回响护符可装备于「挂饰」槽。");
        } catch (Throwable ex) {
            LOGGER.warn("Curios 集成初始化失败，回响护符退化为「拿在副手生效」。", ex);
        }
    }
}
