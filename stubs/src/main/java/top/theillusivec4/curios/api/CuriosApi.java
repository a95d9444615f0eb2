// Stand-in (Curios API), plain host for the mod; not Curios' code.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModList;
import standin.CuriosInventory;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    public static final String MODID = "curios";
    private static final Map<LivingEntity, CuriosInventory> INVENTORIES = new WeakHashMap<>();

    private CuriosApi() {
    }

    // Empty when Curios is not loaded (system property standin.curios).
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (entity == null || !ModList.get().isLoaded(MODID)) {
            return Optional.empty();
        }
        return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new CuriosInventory()));
    }
}
