// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package com.mojang.blaze3d.platform;

import java.util.*;

public final class InputConstants {
    private InputConstants() {
    }

    /** Key for a keyboard key code (GLFW constant). */
    public static Key getKey(int keyCode, int scanCode) {
        // scanCode is ignored here; the game uses it, as a SCANCODE key, when keyCode is -1.
        return Type.KEYSYM.getOrCreate(keyCode);
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key getOrCreate(int value) {
            return keys.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return type + ":" + value;
        }
    }
}
