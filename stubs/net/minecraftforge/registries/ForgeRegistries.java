// Stand-in for the host (Forge 47).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * Only a key; Forge registries also hold entries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> ResourceKey.createRegistryKey("entity_type");
    public static final IForgeRegistry<Item> ITEMS = () -> ResourceKey.createRegistryKey("item");
}
