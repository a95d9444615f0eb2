// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.crafting;

/** A recipe kind (only its identity is used: which furnace asks for fuel). */
public interface RecipeType<T> {
    RecipeType<Object> SMELTING = simple("smelting");
    RecipeType<Object> BLASTING = simple("blasting");
    RecipeType<Object> SMOKING = simple("smoking");

    static <T> RecipeType<T> simple(String name) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
