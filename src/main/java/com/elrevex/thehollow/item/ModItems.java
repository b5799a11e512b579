/*
 * Sets up item and creative-tab registration under the "thehollow" namespace: two items and one
 * tab are queued as suppliers, and nothing is created until register attaches both deferred
 * registers to an event bus. The tab's icon and contents call get() on the item RegistryObjects,
 * so they depend on the item entries already being registered when those lambdas run.
 */
package com.elrevex.thehollow.item;

import com.elrevex.thehollow.item.custom.HollowWardItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Holds the item suppliers until the bus fires registration, and each name below becomes
     * "thehollow:<name>".
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "thehollow");

    /**
     * Typed for CreativeModeTab, so only tab entries go here.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "thehollow");

    // ===== ITEMS =====

    public static final RegistryObject<Item> HOLLOW_FRAGMENT =
            ITEMS.register("hollow_fragment",
                    () -> new Item(new Item.Properties()));

    /**
     * A HollowWardItem configured with stack size and durability values, which are passed as 16
     * and 6.
     */
    public static final RegistryObject<Item> HOLLOW_WARD =
            ITEMS.register("hollow_ward",
                    () -> new HollowWardItem(
                            new Item.Properties()
                                    .m_41487_(16) // max stack size 16
                                    .m_41503_(6) // durability = 6 uses
                    ));

    // ===== CREATIVE TAB =====

    public static final RegistryObject<CreativeModeTab> TAB =
            CREATIVE_TABS.register("tab", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.thehollow"))
                            .m_257737_(() -> new ItemStack(HOLLOW_FRAGMENT.get()))
                            .m_257501_((params, output) -> {
                                // Entries are added in call order, so the fragment is listed
                                // before the ward.
                                output.m_246326_(HOLLOW_FRAGMENT.get());
                                output.m_246326_(HOLLOW_WARD.get());
                            })
                            .m_257652_()
            );

    /**
     * Call once, with the mod's event bus, before registration events fire, or none of these
     * entries exist.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        // Registered after ITEMS, so item entries are in place before the tab's icon and contents
        // lambdas run.
        CREATIVE_TABS.register(eventBus);
    }
}
