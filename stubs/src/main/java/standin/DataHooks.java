// Stand-in host (not a game class): hands the mod's data files to the stand-in's language, enchantment and damage type classes.
package standin;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.Enchantment;

final class DataHooks {
    private DataHooks() {
    }

    static void loadLanguage(Map<String, String> entries) {
        Language.getInstance().load(entries);
    }

    static void registerEnchantment(Identifier id, JsonObject json) {
        Registry<Enchantment> registry = RegistryAccess.HOST.lookupOrThrow(Registries.ENCHANTMENT);
        registry.register(ResourceKey.create(Registries.ENCHANTMENT, id), Enchantment.fromJson(json));
    }

    static void registerDamageType(Identifier id, JsonObject json) {
        Registry<DamageType> registry = RegistryAccess.HOST.lookupOrThrow(Registries.DAMAGE_TYPE);
        // Only message_id and exhaustion are read, with exhaustion defaulting to 0; the game's
        // damage type codec also reads scaling, effects and death message type, and requires
        // exhaustion.
        registry.register(ResourceKey.create(Registries.DAMAGE_TYPE, id), new DamageType(json.get("message_id").getAsString(),
                json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F));
    }

    static Collection<ItemStack> tabEntries(CreativeModeTab tab) {
        return tab.getDisplayItems();
    }

    static String describe(ItemStack stack) {
        String name = String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        if (contents != null && contents.potion().isPresent()) {
            name += "[" + contents.potion().get().getRegisteredName() + "]";
        }
        return name;
    }
}
