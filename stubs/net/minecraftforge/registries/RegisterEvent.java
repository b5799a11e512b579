// Stand-in for the host (Forge 47): one event that makes every entry, kept by registry in order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    public final Map<ResourceLocation, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();

    <T> void register(ResourceLocation registry, RegistryObject<T> object, Supplier<? extends T> supplier) {
        object.value = supplier.get();
        registries.computeIfAbsent(registry, r -> new LinkedHashMap<>()).put(object.getId(), object.value);
    }
}
