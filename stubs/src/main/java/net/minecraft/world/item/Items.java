// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.block.*;

/** Vanilla items the mod and the host use, registered under minecraft: ids. */
public final class Items {
    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item BLUE_ICE = block(Blocks.BLUE_ICE);
    public static final Item CARVED_PUMPKIN = block(Blocks.CARVED_PUMPKIN);
    public static final Item END_STONE = block(Blocks.END_STONE);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item ECHO_SHARD = register("echo_shard", Item::new, new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item REDSTONE = register("redstone", Item::new, new Item.Properties());
    public static final Item NETHER_WART = register("nether_wart", Item::new, new Item.Properties());
    public static final Item ENCHANTED_BOOK = register("enchanted_book", Item::new, new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
    public static final Item POTION = register("potion", PotionItem::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    /**
     * Splash and lingering potions are built as plain items in this stub, while the game uses its
     * own throwable potion item classes for them.
     */
    public static final Item SPLASH_POTION = register("splash_potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item LINGERING_POTION = register("lingering_potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item COAL = register("coal", Item::new, new Item.Properties());
    public static final Item CHARCOAL = register("charcoal", Item::new, new Item.Properties());
    public static final Item STICK = register("stick", Item::new, new Item.Properties());

    private Items() {
    }

    private static Item block(Block block) {
        Identifier id = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block);
        return register(id.getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
