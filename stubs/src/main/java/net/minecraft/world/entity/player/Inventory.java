// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 hotbar), then feet, legs, chest, head (36-39) and the off hand (40). */
public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    private static final EquipmentSlot[] EQUIPMENT_SLOTS = {
            EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND };

    public final Player player;
    private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];
    private int selected;

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return INVENTORY_SIZE + EQUIPMENT_SLOTS.length;
    }

    public ItemStack getItem(int slot) {
        if (slot < INVENTORY_SIZE) {
            return items[slot];
        }
        // A slot past 40 throws here, while the game's inventory gives an empty stack for a slot
        // with no mapping.
        return player.getItemBySlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE]);
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) {
            items[slot] = stack;
        } else {
            player.setItemSlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE], stack);
        }
    }

    public void setSelectedSlot(int slot) {
        this.selected = slot;
    }

    public ItemStack getSelectedItem() {
        return items[selected];
    }

    public void setSelectedItem(ItemStack stack) {
        items[selected] = stack;
    }

    public int getFreeSlot() {
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            if (items[i].isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** Host add: puts the stack into the first empty main slot. */
    public boolean add(ItemStack stack) {
        // The game's add also tops up stacks of the same item and can store part of a stack; here
        // a non-empty stack goes whole into an empty main slot or is refused.
        int slot = getFreeSlot();
        if (stack.isEmpty() || slot < 0) {
            return false;
        }
        items[slot] = stack;
        return true;
    }

    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public void clearContent() {
        for (int i = 0; i < getContainerSize(); i++) {
            setItem(i, ItemStack.EMPTY);
        }
    }

    /** Runs each stack's inventoryTick on the server, with its equipment slot (main hand for the selected one). */
    public void tick() {
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (stack.isEmpty()) {
                continue;
            }
            EquipmentSlot slot = i < INVENTORY_SIZE ? (i == selected ? EquipmentSlot.MAINHAND : null)
                    : EQUIPMENT_SLOTS[i - INVENTORY_SIZE];
            stack.getItem().inventoryTick(stack, level, player, slot);
        }
    }
}
