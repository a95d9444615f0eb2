/*
 * Builds the mod's items under the "fendelio" namespace and queues each one on a single deferred
 * item register, usually next to a resource key whose path equals the name the item is registered
 * under. Static fields are initialized top to bottom when the class loads, and each holder field
 * adds a supplier to ITEMS at that moment; no item object exists until register(bus) attaches
 * ITEMS to the bus and the item registry event runs those suppliers. Many entries are plain
 * materials that differ only in rarity or food, while others come from custom item classes, wrap
 * blocks from ModBlocks, or carry an entity type from ModEntities. Two private helpers factor out
 * the repeated armor and wood block-item registration.
 */
package com.fendelio.registry;

import com.fendelio.content.EchoCharmItem;
import com.fendelio.content.EchoSaberItem;
import com.fendelio.content.EchoWaveBowItem;
import com.fendelio.content.RiftArmorItem;
import com.fendelio.content.RiftNecklaceItem;
import com.fendelio.content.SculkRiftCrownItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** All custom items. */
public final class ModItems {
    /**
     * Every holder field below calls ITEMS.register during static initialization, and static
     * fields initialize in textual order, so this register has to stay above all of them.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "fendelio");

    /** Pre-declared so the item's properties can report its own id. */
    public static final ResourceKey<Item> ECHO_SABER_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "echo_saber"));

    /**
     * Keys are plain values made at class load; the item that uses this one is only built later,
     * when the registry event runs its supplier.
     */
    public static final ResourceKey<Item> ECHO_CHARM_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "echo_charm"));

    /**
     * The two ore keys belong to the block items RIFT_ORE_ITEM and DEEPSLATE_RIFT_ORE_ITEM further
     * down; their paths match the names those holders register under.
     */
    public static final ResourceKey<Item> RIFT_ORE_ITEM_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_ore"));
    public static final ResourceKey<Item> DEEPSLATE_RIFT_ORE_ITEM_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "deepslate_rift_ore"));

    public static final ResourceKey<Item> RIFT_NECKLACE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_necklace"));

    public static final ResourceKey<Item> ECHO_TEMPLATE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "echo_template"));

    public static final ResourceKey<Item> RIFT_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift"));

    /**
     * EchoSaberItem builds its own Properties from the key, so the id is set inside
     * createProperties rather than here; the lambda runs only during item registration, so the
     * item is not constructed at class load.
     */
    public static final DeferredHolder<Item, EchoSaberItem> ECHO_SABER = ITEMS.register(
            "echo_saber",
            () -> new EchoSaberItem(EchoSaberItem.createProperties(ECHO_SABER_ID))
    );

    public static final ResourceKey<Item> ECHO_WAVE_BOW_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "echo_wave_bow"));
    /**
     * The same pattern as the saber: the item class supplies its properties from the key declared
     * just above.
     */
    public static final DeferredHolder<Item, EchoWaveBowItem> ECHO_WAVE_BOW = ITEMS.register(
            "echo_wave_bow",
            () -> new EchoWaveBowItem(EchoWaveBowItem.createProperties(ECHO_WAVE_BOW_ID)));

    public static final ResourceKey<Item> SCULK_RIFT_CROWN_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "sculk_rift_crown"));
    /**
     * The crown follows the same lazy pattern, with its properties coming from
     * SculkRiftCrownItem.createProperties.
     */
    public static final DeferredHolder<Item, SculkRiftCrownItem> SCULK_RIFT_CROWN = ITEMS.register(
            "sculk_rift_crown",
            () -> new SculkRiftCrownItem(SculkRiftCrownItem.createProperties(SCULK_RIFT_CROWN_ID)));

    public static final DeferredHolder<Item, EchoCharmItem> ECHO_CHARM = ITEMS.register(
            "echo_charm",
            () -> new EchoCharmItem(EchoCharmItem.createProperties(ECHO_CHARM_ID))
    );

    /**
     * These four keys must be declared before the registerRiftArmor calls below, because those
     * calls read them directly during static initialization; placed after, the simple-name use
     * would be an illegal forward reference and would not compile.
     */
    public static final ResourceKey<Item> RIFT_HELMET_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_helmet"));
    public static final ResourceKey<Item> RIFT_CHESTPLATE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_chestplate"));
    public static final ResourceKey<Item> RIFT_LEGGINGS_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_leggings"));
    public static final ResourceKey<Item> RIFT_BOOTS_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_boots"));

    /**
     * The armor type goes to the helper, which hands it both to createProperties and to the
     * RiftArmorItem constructor, so both use the same slot.
     */
    public static final DeferredHolder<Item, RiftArmorItem> RIFT_HELMET = registerRiftArmor(
            "rift_helmet", RIFT_HELMET_ID, ArmorType.HELMET);
    public static final DeferredHolder<Item, RiftArmorItem> RIFT_CHESTPLATE = registerRiftArmor(
            "rift_chestplate", RIFT_CHESTPLATE_ID, ArmorType.CHESTPLATE);
    public static final DeferredHolder<Item, RiftArmorItem> RIFT_LEGGINGS = registerRiftArmor(
            "rift_leggings", RIFT_LEGGINGS_ID, ArmorType.LEGGINGS);
    public static final DeferredHolder<Item, RiftArmorItem> RIFT_BOOTS = registerRiftArmor(
            "rift_boots", RIFT_BOOTS_ID, ArmorType.BOOTS);

    /**
     * Queues one rift armor piece, and the supplier captures name, key and type so the item is
     * built from them only when the item registry fires. Callers must pass a key whose path equals
     * name, as the four calls above do.
     */
    private static DeferredHolder<Item, RiftArmorItem> registerRiftArmor(
            final String name, final ResourceKey<Item> key, final ArmorType type) {
        return ITEMS.register(name,
                () -> new RiftArmorItem(RiftArmorItem.createProperties(key, type), type));
    }

    /**
     * The necklace key was created near the top of the class, so it already has a value when this
     * holder is declared.
     */
    public static final DeferredHolder<Item, RiftNecklaceItem> RIFT_NECKLACE = ITEMS.register(
            "rift_necklace",
            () -> new RiftNecklaceItem(RiftNecklaceItem.createProperties(RIFT_NECKLACE_ID))
    );

    /**
     * Plain items such as this one carry only their id in the properties, so they get default Item
     * behavior and default stack settings.
     */
    public static final DeferredHolder<Item, Item> ECHO_TEMPLATE = ITEMS.register(
            "echo_template",
            () -> new Item(new Item.Properties().setId(ECHO_TEMPLATE_ID))
    );

    public static final ResourceKey<Item> RIFT_SHARD_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_shard"));
    public static final ResourceKey<Item> RIFT_INGOT_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_ingot"));

    /**
     * A plain material item with no rarity or food set.
     */
    public static final DeferredHolder<Item, Item> RIFT_SHARD = ITEMS.register(
            "rift_shard",
            () -> new Item(new Item.Properties().setId(RIFT_SHARD_ID))
    );

    public static final DeferredHolder<Item, Item> RIFT_INGOT = ITEMS.register(
            "rift_ingot",
            () -> new Item(new Item.Properties().setId(RIFT_INGOT_ID))
    );

    /**
     * ModBlocks.RIFT_ORE.get() is called inside the supplier, so the block is looked up only when
     * items are registered, and it must already be registered by then. useBlockDescriptionPrefix
     * makes the item take its display name from the block's translation key.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> RIFT_ORE_ITEM = ITEMS.register(
            "rift_ore",
            () -> new net.minecraft.world.item.BlockItem(
                    ModBlocks.RIFT_ORE.get(),
                    new Item.Properties().setId(RIFT_ORE_ITEM_ID).useBlockDescriptionPrefix()
            )
    );

    /**
     * The same lazy lookup and block-derived name as the rift ore item, applied to the deepslate
     * ore block.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> DEEPSLATE_RIFT_ORE_ITEM = ITEMS.register(
            "deepslate_rift_ore",
            () -> new net.minecraft.world.item.BlockItem(
                    ModBlocks.DEEPSLATE_RIFT_ORE.get(),
                    new Item.Properties().setId(DEEPSLATE_RIFT_ORE_ITEM_ID).useBlockDescriptionPrefix()
            )
    );

    public static final ResourceKey<Item> RIFT_BLOCK_ITEM_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_block"));
    /**
     * Block item for the storage block. Its key is declared immediately above and passed through
     * setId, as in the ore entries.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> RIFT_BLOCK_ITEM = ITEMS.register(
            "rift_block",
            () -> new net.minecraft.world.item.BlockItem(
                    ModBlocks.RIFT_BLOCK.get(),
                    new Item.Properties().setId(RIFT_BLOCK_ITEM_ID).useBlockDescriptionPrefix()
            )
    );

    public static final DeferredHolder<Item, Item> RIFT = ITEMS.register(
            "rift",
            () -> new Item(new Item.Properties().setId(RIFT_ID))
    );
    /**
     * RARE rarity changes the color of the item's name and sets it apart from the unmarked
     * materials.
     */
    public static final ResourceKey<Item> VOID_PARTICLE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_particle"));
    public static final DeferredHolder<Item, Item> VOID_PARTICLE = ITEMS.register(
            "void_particle",
            () -> new Item(new Item.Properties().setId(VOID_PARTICLE_ID).rarity(net.minecraft.world.item.Rarity.RARE))
    );

    public static final ResourceKey<Item> UNSTABLE_RIFT_ORE_ITEM_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "unstable_rift_ore"));
    /**
     * The unstable ore variants follow the same block-item pattern, and each holder resolves its
     * ModBlocks entry only inside its supplier.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> UNSTABLE_RIFT_ORE_ITEM = ITEMS.register(
            "unstable_rift_ore",
            () -> new net.minecraft.world.item.BlockItem(
                    ModBlocks.UNSTABLE_RIFT_ORE.get(),
                    new Item.Properties().setId(UNSTABLE_RIFT_ORE_ITEM_ID).useBlockDescriptionPrefix()
            )
    );
    public static final ResourceKey<Item> UNSTABLE_DEEPSLATE_RIFT_ORE_ITEM_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "unstable_deepslate_rift_ore"));
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> UNSTABLE_DEEPSLATE_RIFT_ORE_ITEM = ITEMS.register(
            "unstable_deepslate_rift_ore",
            () -> new net.minecraft.world.item.BlockItem(
                    ModBlocks.UNSTABLE_DEEPSLATE_RIFT_ORE.get(),
                    new Item.Properties().setId(UNSTABLE_DEEPSLATE_RIFT_ORE_ITEM_ID).useBlockDescriptionPrefix()
            )
    );

    public static final ResourceKey<Item> RIFT_WORM_SPAWN_EGG_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "rift_worm_spawn_egg"));
    /**
     * The ENTITY_DATA component holds the rift worm entity type and an empty CompoundTag, so the
     * egg names what it spawns but adds no preset data. ModEntities.RIFT_WORM.get() runs inside
     * the supplier, so the entity type has to be available when items are registered.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.SpawnEggItem> RIFT_WORM_SPAWN_EGG =
            ITEMS.register("rift_worm_spawn_egg", () -> new net.minecraft.world.item.SpawnEggItem(
                    new Item.Properties().setId(RIFT_WORM_SPAWN_EGG_ID)
                            .component(
                                    net.minecraft.core.component.DataComponents.ENTITY_DATA,
                                    net.minecraft.world.item.component.TypedEntityData.of(
                                            ModEntities.RIFT_WORM.get(),
                                            new net.minecraft.nbt.CompoundTag()))));

    public static final ResourceKey<Item> VOID_HIDE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_hide"));
    /**
     * UNCOMMON rarity only changes how the name is shown and leaves the item's behavior as a plain
     * Item.
     */
    public static final DeferredHolder<Item, Item> VOID_HIDE = ITEMS.register(
            "void_hide",
            () -> new Item(new Item.Properties().setId(VOID_HIDE_ID)
                    .rarity(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final ResourceKey<Item> VOID_MEAT_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_meat"));
    /**
     * The nutrition and any eating effects come from ModFoods.VOID_MEAT; this item only attaches
     * them through the food property.
     */
    public static final DeferredHolder<Item, Item> VOID_MEAT = ITEMS.register(
            "void_meat",
            () -> new Item(new Item.Properties().setId(VOID_MEAT_ID)
                    .food(com.fendelio.content.ModFoods.VOID_MEAT)));

    public static final ResourceKey<Item> COOKED_VOID_MEAT_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cooked_void_meat"));
    /**
     * The cooked version points to its own ModFoods entry, so its food values are set apart from
     * the raw meat.
     */
    public static final DeferredHolder<Item, Item> COOKED_VOID_MEAT = ITEMS.register(
            "cooked_void_meat",
            () -> new Item(new Item.Properties().setId(COOKED_VOID_MEAT_ID)
                    .food(com.fendelio.content.ModFoods.COOKED_VOID_MEAT)));

    public static final ResourceKey<Item> VOID_SHADE_SPAWN_EGG_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_shade_spawn_egg"));
    /**
     * Same spawn-egg layout as the rift worm egg; only the entity type read from ModEntities
     * differs.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.SpawnEggItem> VOID_SHADE_SPAWN_EGG =
            ITEMS.register("void_shade_spawn_egg", () -> new net.minecraft.world.item.SpawnEggItem(
                    new Item.Properties().setId(VOID_SHADE_SPAWN_EGG_ID)
                            .component(
                                    net.minecraft.core.component.DataComponents.ENTITY_DATA,
                                    net.minecraft.world.item.component.TypedEntityData.of(
                                            ModEntities.VOID_SHADE.get(),
                                            new net.minecraft.nbt.CompoundTag()))));

    public static final ResourceKey<Item> ICE_GOLEM_SPAWN_EGG_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "ice_golem_spawn_egg"));
    /**
     * Same spawn-egg layout again, this time carrying the ice golem entity type.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.SpawnEggItem> ICE_GOLEM_SPAWN_EGG =
            ITEMS.register("ice_golem_spawn_egg", () -> new net.minecraft.world.item.SpawnEggItem(
                    new Item.Properties().setId(ICE_GOLEM_SPAWN_EGG_ID)
                            .component(
                                    net.minecraft.core.component.DataComponents.ENTITY_DATA,
                                    net.minecraft.world.item.component.TypedEntityData.of(
                                            ModEntities.ICE_GOLEM.get(),
                                            new net.minecraft.nbt.CompoundTag()))));

    public static final ResourceKey<Item> VOID_END_RESIDUE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_end_residue"));
    /**
     * A plain material with neither rarity nor food set.
     */
    public static final DeferredHolder<Item, Item> VOID_END_RESIDUE = ITEMS.register(
            "void_end_residue",
            () -> new Item(new Item.Properties().setId(VOID_END_RESIDUE_ID)));

    public static final ResourceKey<Item> VOID_ESSENCE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_essence"));
    public static final DeferredHolder<Item, Item> VOID_ESSENCE = ITEMS.register(
            "void_essence",
            () -> new Item(new Item.Properties().setId(VOID_ESSENCE_ID).rarity(Rarity.UNCOMMON)));

    public static final ResourceKey<Item> VOID_LIQUID_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_liquid"));
    public static final DeferredHolder<Item, Item> VOID_LIQUID = ITEMS.register(
            "void_liquid",
            () -> new Item(new Item.Properties().setId(VOID_LIQUID_ID).rarity(Rarity.UNCOMMON)));

    public static final ResourceKey<Item> VOID_INGOT_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_ingot"));
    /**
     * The ingot is marked RARE, while the other void materials around it are UNCOMMON or unmarked.
     */
    public static final DeferredHolder<Item, Item> VOID_INGOT = ITEMS.register(
            "void_ingot",
            () -> new Item(new Item.Properties().setId(VOID_INGOT_ID).rarity(Rarity.RARE)));

    public static final ResourceKey<Item> VOID_EYE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_eye"));
    public static final DeferredHolder<Item, Item> VOID_EYE = ITEMS.register(
            "void_eye",
            () -> new Item(new Item.Properties().setId(VOID_EYE_ID).rarity(Rarity.UNCOMMON)));

    public static final ResourceKey<Item> FROST_ESSENCE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "frost_essence"));
    public static final DeferredHolder<Item, Item> FROST_ESSENCE = ITEMS.register(
            "frost_essence",
            () -> new Item(new Item.Properties().setId(FROST_ESSENCE_ID)));

    public static final ResourceKey<Item> ICE_SPIKE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "ice_spike"));
    public static final DeferredHolder<Item, Item> ICE_SPIKE = ITEMS.register(
            "ice_spike",
            () -> new Item(new Item.Properties().setId(ICE_SPIKE_ID)));

    public static final ResourceKey<Item> CRYO_INGOT_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cryo_ingot"));
    public static final DeferredHolder<Item, Item> CRYO_INGOT = ITEMS.register(
            "cryo_ingot",
            () -> new Item(new Item.Properties().setId(CRYO_INGOT_ID)));

    public static final ResourceKey<Item> CRYO_UPGRADE_TEMPLATE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cryo_upgrade_template"));
    /**
     * The upgrade template is RARE, and the surrounding cryo materials are UNCOMMON or unmarked.
     */
    public static final DeferredHolder<Item, Item> CRYO_UPGRADE_TEMPLATE = ITEMS.register(
            "cryo_upgrade_template",
            () -> new Item(new Item.Properties().setId(CRYO_UPGRADE_TEMPLATE_ID).rarity(Rarity.RARE)));

    public static final ResourceKey<Item> CRYO_SWORD_BLANK_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cryo_sword_blank"));
    public static final DeferredHolder<Item, Item> CRYO_SWORD_BLANK = ITEMS.register(
            "cryo_sword_blank",
            () -> new Item(new Item.Properties().setId(CRYO_SWORD_BLANK_ID).rarity(Rarity.UNCOMMON)));

    public static final ResourceKey<Item> AGGLOMERATED_AMETHYST_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "agglomerated_amethyst"));
    public static final DeferredHolder<Item, Item> AGGLOMERATED_AMETHYST = ITEMS.register(
            "agglomerated_amethyst",
            () -> new Item(new Item.Properties().setId(AGGLOMERATED_AMETHYST_ID)));

    public static final ResourceKey<Item> CRYO_SHEATH_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cryo_sheath"));
    public static final DeferredHolder<Item, Item> CRYO_SHEATH = ITEMS.register(
            "cryo_sheath",
            () -> new Item(new Item.Properties().setId(CRYO_SHEATH_ID).rarity(Rarity.UNCOMMON)));

    public static final ResourceKey<Item> CRYO_FROST_SWORD_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cryo_frost_sword"));
    /**
     * CryoFrostSwordItem supplies its own properties from the key, like the other custom item
     * classes in this register.
     */
    public static final DeferredHolder<Item, com.fendelio.content.CryoFrostSwordItem> CRYO_FROST_SWORD = ITEMS.register(
            "cryo_frost_sword",
            () -> new com.fendelio.content.CryoFrostSwordItem(
                    com.fendelio.content.CryoFrostSwordItem.createProperties(CRYO_FROST_SWORD_ID)));

    public static final ResourceKey<Item> CRYO_ICICLE_ID = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "cryo_icicle"));
    public static final DeferredHolder<Item, Item> CRYO_ICICLE = ITEMS.register(
            "cryo_icicle",
            () -> new Item(new Item.Properties().setId(CRYO_ICICLE_ID)));

    /**
     * Builds the key from name itself, so key and registry name cannot differ. The block supplier
     * is called only inside the item supplier, so ModBlocks entries are resolved when items
     * register and not when this helper runs.
     */
    private static DeferredHolder<Item, net.minecraft.world.item.BlockItem> woodItem(
            final String name, final java.util.function.Supplier<? extends net.minecraft.world.level.block.Block> supplier) {
        final ResourceKey<Item> id = ResourceKey.create(
                Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", name));
        return ITEMS.register(name, () -> new net.minecraft.world.item.BlockItem(
                supplier.get(), new Item.Properties().setId(id).useBlockDescriptionPrefix()));
    }

    /**
     * ModBlocks holders are passed as suppliers rather than resolved with get(), which keeps every
     * wood block lookup until item registration.
     */
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_LOG =
            woodItem("void_end_log", ModBlocks.VOID_END_LOG);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_PLANKS =
            woodItem("void_end_planks", ModBlocks.VOID_END_PLANKS);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_STAIRS =
            woodItem("void_end_stairs", ModBlocks.VOID_END_STAIRS);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_SLAB =
            woodItem("void_end_slab", ModBlocks.VOID_END_SLAB);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_FENCE =
            woodItem("void_end_fence", ModBlocks.VOID_END_FENCE);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_FENCE_GATE =
            woodItem("void_end_fence_gate", ModBlocks.VOID_END_FENCE_GATE);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_DOOR =
            woodItem("void_end_door", ModBlocks.VOID_END_DOOR);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_SAPLING =
            woodItem("void_end_sapling", ModBlocks.VOID_END_SAPLING);
    public static final DeferredHolder<Item, net.minecraft.world.item.BlockItem> VOID_END_LEAVES =
            woodItem("void_end_leaves", ModBlocks.VOID_END_LEAVES);

    /**
     * The private constructor stops instances; the class only holds static registrations.
     */
    private ModItems() {
    }

    /**
     * Calling this static method first loads the class, so every field initializer has queued its
     * entry before ITEMS is attached. Until the registry event has run, none of the holders has an
     * item to return.
     */
    public static void register(final IEventBus bus) {
        // Attaching the register to the bus is what makes the queued suppliers run during the item
        // registry event.
        ITEMS.register(bus);
    }
}
