// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;

public class PotionBrewing {
    public static final PotionBrewing EMPTY = new PotionBrewing(List.of());

    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    private final List<Mix> potionMixes;

    PotionBrewing(List<Mix> potionMixes) {
        this.potionMixes = potionMixes;
    }

    // Result of brewing the ingredient into the potion stack; the stack itself when no mix applies.
    public ItemStack mix(ItemStack ingredient, ItemStack potionStack) {
        // Only potion-to-potion mixes are searched here; the game's PotionBrewing also has
        // container mixes, such as gunpowder turning a potion into a splash potion.
        Mix mix = findMix(potionStack, ingredient);
        if (mix == null) {
            return potionStack;
        }
        ItemStack out = new ItemStack(potionStack.getItem());
        out.set(DataComponents.POTION_CONTENTS, new PotionContents(mix.to()));
        return out;
    }

    private Mix findMix(ItemStack input, ItemStack ingredient) {
        PotionContents contents = input.get(DataComponents.POTION_CONTENTS);
        if (contents == null) {
            return null;
        }
        Optional<Holder<Potion>> potion = contents.potion();
        if (potion.isEmpty()) {
            return null;
        }
        for (Mix mix : potionMixes) {
            if (mix.from().value() == potion.get().value() && ingredient.is(mix.ingredient())) {
                return mix;
            }
        }
        return null;
    }

    public static class Builder {
        private final List<Mix> potionMixes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            potionMixes.add(new Mix(from, ingredient, to));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(potionMixes));
        }
    }
}
