// Stand-in host (not a game class): loads the mod into the stand-in like FML would, then its data from the classpath.
package standin;

import com.google.gson.*;
import java.lang.reflect.Constructor;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.slf4j.*;

public final class Loader {
    public static final String DEFAULT_MOD = "com.fendelio.EchoingBlade";
    private static final Logger LOGGER = LoggerFactory.getLogger("standin.Loader");

    // Game registration order.
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM,
            Registries.MOB_EFFECT, Registries.POTION, Registries.CREATIVE_MODE_TAB);
    // Vanilla content classes whose static fields register the minecraft: entries.
    private static final List<String> VANILLA = List.of(
            "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.core.component.DataComponents", "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.effect.MobEffects", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items",
            "net.minecraft.world.item.alchemy.Potions", "net.minecraft.world.item.CreativeModeTabs");

    private static String modClassName;
    private static String modId;
    private static Object modInstance;
    private static IEventBus modBus;
    private static PotionBrewing potionBrewing = PotionBrewing.EMPTY;
    private static final Map<Identifier, AdvancementHolder> ADVANCEMENTS = new LinkedHashMap<>();
    private static final Map<Identifier, JsonElement> LOOT_JSON = new HashMap<>();
    private static final Map<Identifier, LootTable> LOOT_TABLES = new HashMap<>();
    private static boolean dataLoaded;

    private Loader() {
    }

    public static synchronized void load() {
        load(DEFAULT_MOD);
    }

    // Idempotent per JVM: the first call loads; later calls return (a different class is refused).
    public static synchronized void load(String className) {
        if (modClassName != null) {
            if (!modClassName.equals(className)) {
                throw new IllegalStateException("Already loaded " + modClassName + ", cannot load " + className);
            }
            return;
        }
        modClassName = className;
        try {
            bootstrapVanilla();
            modBus = BusBuilder.builder().build();
            constructMod(className);
            // RegisterEvent is posted only for these six registries, in this order; NeoForge fires
            // it for every registry, so a DeferredRegister for any other registry never adds its
            // entries here and its holders stay unbound.
            for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
                modBus.post(new RegisterEvent(key, BuiltInRegistries.byKey(key)));
            }
            postSetupEvents();
            loadData();
            LOGGER.info("Loaded mod {} ({})", modId, className);
        } catch (RuntimeException | Error e) {
            modClassName = null;
            throw e;
        } catch (Exception e) {
            modClassName = null;
            throw new IllegalStateException("Loading " + className + " failed", e);
        }
    }

    private static void bootstrapVanilla() throws ClassNotFoundException {
        for (String name : VANILLA) {
            Class.forName(name, true, Loader.class.getClassLoader());
        }
    }

    private static void constructMod(String className) throws Exception {
        Class<?> cls = Class.forName(className, true, Loader.class.getClassLoader());
        Mod mod = cls.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalStateException(className + " has no @Mod annotation");
        }
        modId = mod.value();
        ModList.get().standinAdd(modId);
        Constructor<?> ctor;
        // Only a constructor taking just an IEventBus, or one with no parameters, is tried; FML
        // also injects ModContainer and Dist arguments in any order.
        try {
            ctor = cls.getDeclaredConstructor(IEventBus.class);
            ctor.setAccessible(true);
            modInstance = ctor.newInstance(modBus);
        } catch (NoSuchMethodException e) {
            ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            modInstance = ctor.newInstance();
        }
    }

    // In order: attributes, spawn placements, payloads, client (renderers, layers, keys), brewing.
    private static void postSetupEvents() {
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (isClientPresent()) {
            ClientEvents.post(modBus);
        }
        PotionBrewing.Builder builder = new PotionBrewing.Builder();
        // The vanilla mix the mod's mixes start from.
        builder.addMix(Potions.WATER, Items.NETHER_WART, Potions.AWKWARD);
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(builder, RegistryAccess.HOST));
        potionBrewing = builder.build();
    }

    public static boolean isClientPresent() {
        try {
            Class.forName("net.minecraft.client.Minecraft", false, Loader.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // lang, item tags, enchantments, damage types, advancements, then loot tables.
    private static void loadData() {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        Resources.listJson("assets", "lang").forEach((id, json) -> {
            // Only en_us files are read; the game also loads the selected language, using en_us as
            // fallback.
            if (id.getPath().equals("en_us")) {
                Map<String, String> entries = new LinkedHashMap<>();
                json.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                DataHooks.loadLanguage(entries);
            }
        });
        loadItemTags();
        Resources.listJson("data", "enchantment").forEach((id, json) ->
                DataHooks.registerEnchantment(id, json.getAsJsonObject()));
        Resources.listJson("data", "damage_type").forEach((id, json) ->
                DataHooks.registerDamageType(id, json.getAsJsonObject()));
        Resources.listJson("data", "advancement").forEach((id, json) ->
                ADVANCEMENTS.put(id, new AdvancementHolder(id, Advancement.fromJson(json.getAsJsonObject()))));
        LOOT_JSON.putAll(Resources.listJson("data", "loot_table"));
        for (Identifier id : LOOT_JSON.keySet()) {
            lootTable(id);
        }
    }

    private static void loadItemTags() {
        // One file per tag id is read and its replace flag is ignored, whereas the game merges a
        // tag's files from every pack.
        Map<Identifier, JsonElement> files = Resources.listJson("data", "tags/item");
        for (Identifier id : files.keySet()) {
            Set<Item> items = new LinkedHashSet<>();
            collectTag(id, files, items, new LinkedHashSet<>());
            BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, id), items);
        }
    }

    private static void collectTag(Identifier id, Map<Identifier, JsonElement> files, Set<Item> out, Set<Identifier> seen) {
        JsonElement json = files.get(id);
        if (json == null || !seen.add(id)) {
            return;
        }
        for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
            String name = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (name.startsWith("#")) {
                collectTag(Identifier.parse(name.substring(1)), files, out, seen);
            } else {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(name));
                // An object entry whose item is not registered is skipped even without required
                // set to false, where the game fails the tag.
                if (item != null) {
                    out.add(item);
                } else if (!value.isJsonObject()) {
                    throw new IllegalStateException("Unknown item " + name + " in tag " + id);
                }
            }
        }
    }

    // Host: a loot table as the server would have it: from its JSON (empty when none), after LootTableLoadEvent.
    public static synchronized LootTable lootTable(Identifier id) {
        load();
        LootTable table = LOOT_TABLES.get(id);
        if (table != null) {
            return table;
        }
        table = parseLootTable(id, LOOT_JSON.get(id));
        LootTableLoadEvent event = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
        table = event.isCanceled() ? new LootTable(id) : event.getTable();
        LOOT_TABLES.put(id, table);
        return table;
    }

    private static LootTable parseLootTable(Identifier id, JsonElement json) {
        LootTable table = new LootTable(id);
        if (json == null || !json.getAsJsonObject().has("pools")) {
            return table;
        }
        for (JsonElement p : json.getAsJsonObject().getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            JsonElement rolls = pool.get("rolls");
            // Rolls are only a constant, from a number or an object's value field; the game
            // accepts any number provider.
            float n = rolls == null ? 1.0F
                    : rolls.isJsonObject() ? rolls.getAsJsonObject().get("value").getAsFloat() : rolls.getAsFloat();
            LootPool.Builder builder = LootPool.lootPool().setRolls(ConstantValue.exactly(n));
            // Pool and entry conditions, pool functions and bonus rolls are never read, unlike the
            // game's loot table codec.
            for (JsonElement e : pool.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                String type = Identifier.parse(entry.get("type").getAsString()).getPath();
                int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                if (type.equals("item")) {
                    Identifier itemId = Identifier.parse(entry.get("name").getAsString());
                    Item item = BuiltInRegistries.ITEM.getValue(itemId);
                    if (item == null) {
                        throw new IllegalStateException("Unknown item " + itemId + " in loot table " + id);
                    }
                    LootItem.Builder itemEntry = LootItem.lootTableItem(item).setWeight(weight);
                    if (entry.has("functions")) {
                        for (JsonElement f : entry.getAsJsonArray("functions")) {
                            JsonObject fn = f.getAsJsonObject();
                            // Only set_enchantments is applied, with fixed levels; the game would
                            // also apply every other item function.
                            if (fn.get("function").getAsString().endsWith("set_enchantments")) {
                                fn.getAsJsonObject("enchantments").entrySet().forEach(en ->
                                        itemEntry.enchant(Identifier.parse(en.getKey()), en.getValue().getAsInt()));
                            }
                        }
                    }
                    builder.add(itemEntry);
                } else if (type.equals("loot_table")) {
                    Identifier ref = Identifier.parse(entry.get("value").getAsString());
                    builder.add(NestedLootTable.lootTableReference(ResourceKey.create(Registries.LOOT_TABLE, ref)).setWeight(weight));
                } else {
                    // Only item and loot_table entries are built, while the game also supports
                    // tag, empty, dynamic and composite entries.
                    throw new IllegalStateException("Unsupported loot entry " + type + " in " + id);
                }
            }
            table.addPool(builder.build());
        }
        return table;
    }

    public static IEventBus modBus() {
        return modBus;
    }

    public static String modId() {
        return modId;
    }

    public static PotionBrewing potionBrewing() {
        load();
        return potionBrewing;
    }

    public static Collection<AdvancementHolder> advancements() {
        load();
        return List.copyOf(ADVANCEMENTS.values());
    }

    // Prints what the mod registered.
    public static void main(String[] args) {
        String cls = args.length > 0 ? args[0] : DEFAULT_MOD;
        load(cls);
        System.out.println("Loaded " + cls + " (mod id " + modId + ")");
        printRegistry("blocks", BuiltInRegistries.BLOCK);
        printRegistry("entities", BuiltInRegistries.ENTITY_TYPE);
        printRegistry("items", BuiltInRegistries.ITEM);
        printRegistry("effects", BuiltInRegistries.MOB_EFFECT);
        printRegistry("potions", BuiltInRegistries.POTION);
        BuiltInRegistries.CREATIVE_MODE_TAB.listElements()
                .filter(ref -> ref.key().identifier().getNamespace().equals(modId))
                .forEach(ref -> {
                    List<String> entries = new ArrayList<>();
                    for (ItemStack stack : DataHooks.tabEntries(ref.value())) {
                        entries.add(describe(stack));
                    }
                    System.out.println("creative tab " + ref.key().identifier() + " (" + entries.size() + "): "
                            + String.join(", ", entries));
                });
    }

    private static void printRegistry(String label, Registry<?> registry) {
        List<String> ids = new ArrayList<>();
        for (Identifier id : registry.keySet()) {
            if (id.getNamespace().equals(modId)) {
                ids.add(id.getPath());
            }
        }
        System.out.println(label + " (" + ids.size() + "): " + String.join(", ", ids));
    }

    private static String describe(ItemStack stack) {
        return DataHooks.describe(stack);
    }
}
