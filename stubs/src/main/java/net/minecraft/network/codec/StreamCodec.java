// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    /** Writes nothing; every decode yields the given value. */
    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) {
                return value;
            }

            @Override
            public void encode(B buffer, V v) {
                if (!v.equals(value)) {
                    throw new IllegalStateException("Can't encode " + v + ", expected " + value);
                }
            }
        };
    }

    /**
     * Takes a plain BiConsumer and Function, where the game's version takes a StreamEncoder and a
     * StreamDecoder.
     */
    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) {
                return decoder.apply(buffer);
            }

            @Override
            public void encode(B buffer, V v) {
                encoder.accept(buffer, v);
            }
        };
    }
}
