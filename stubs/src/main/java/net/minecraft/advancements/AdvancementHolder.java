// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Advancement value) {
}
