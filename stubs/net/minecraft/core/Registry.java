// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new HashMap<>();

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // Repeat keys keep their first value, where Minecraft's registry throws.
        return entries.computeIfAbsent(key, k -> new Holder.Reference<>(value));
    }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(entries.get(key));
    }
}
