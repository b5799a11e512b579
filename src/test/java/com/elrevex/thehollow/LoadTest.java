/*
 * Loads the mod once through Host and checks what it sets up at start. That covers the exact ids
 * in each registry, the creative tab, the language and sound files, and the channel's message
 * indices. It also checks that each send reaches the client state it sets.
 */
package com.elrevex.thehollow;

import static org.junit.jupiter.api.Assertions.*;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;
import com.elrevex.thehollow.client.jumpscare.JumpscareVariant;
import com.elrevex.thehollow.client.ward.WardClientState;
import com.elrevex.thehollow.item.ModItems;
import com.elrevex.thehollow.network.HorrorHeadJumpscarePacket;
import com.elrevex.thehollow.network.JumpscarePacket;
import com.elrevex.thehollow.network.ModNetwork;
import com.elrevex.thehollow.network.WardActivePacket;
import host.Host;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.CreativeModeTab;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static String text(String path) throws Exception {
        // A missing resource gives a null stream here, so the test fails with a
        // NullPointerException rather than an assertion.
        return new String(LoadTest.class.getResourceAsStream(path).readAllBytes());
    }

    @Test
    void loadingRegistersEntriesTabAndChannel() throws Exception {
        Host host = new Host();
        Map<String, List<String>> ids = new LinkedHashMap<>();
        Host.registered.registries.forEach((registry, entries) ->
                ids.put(registry.toString(), entries.keySet().stream().map(Object::toString).toList()));
        // Map equality ignores the order of registries, but each list is ordered. So entries must
        // register in the order shown, and any extra registry or entry fails.
        assertEquals(Map.of(
                "minecraft:entity_type", List.of("thehollow:watcher"),
                "minecraft:sound_event", List.of("thehollow:watcher_stare", "thehollow:watcher_jumpscare"),
                "minecraft:item", List.of("thehollow:hollow_fragment", "thehollow:hollow_ward"),
                "minecraft:creative_mode_tab", List.of("thehollow:tab")), ids);

        CreativeModeTab tab = ModItems.TAB.get();
        assertEquals("itemGroup.thehollow", tab.title.key);
        assertSame(ModItems.HOLLOW_FRAGMENT.get(), tab.iconItem().item);
        assertEquals(List.of(ModItems.HOLLOW_FRAGMENT.get(), ModItems.HOLLOW_WARD.get()),
                tab.displayItems().stream().map(stack -> stack.item).toList());

        String lang = text("/assets/thehollow/lang/en_us.json"), sounds = text("/assets/thehollow/sounds.json");
        for (String key : List.of("itemGroup.thehollow", "item.thehollow.hollow_fragment", "item.thehollow.hollow_ward", "entity.thehollow.watcher")) {
            // Only checks that the key appears in quotes somewhere in the file, not what it maps
            // to.
            assertTrue(lang.contains('"' + key + '"'), key);
        }
        for (String sound : List.of("watcher_stare", "watcher_jumpscare")) {
            assertTrue(sounds.contains("\"thehollow:" + sound + '"'), sound);
            assertNotNull(LoadTest.class.getResource("/assets/thehollow/sounds/" + sound + ".ogg"), sound);
        }

        Map<Integer, Class<?>> messages = new LinkedHashMap<>();
        ModNetwork.CHANNEL.messages.forEach((index, message) -> messages.put(index, message.type()));
        // The indices are the channel's message ids, so a new message must take index 3 or this
        // fails.
        assertEquals(Map.of(0, JumpscarePacket.class, 1, WardActivePacket.class, 2, HorrorHeadJumpscarePacket.class), messages);
        ModNetwork.sendVariantJumpscare(host.player, JumpscareVariant.HORROR_HEAD.getId());
        assertEquals(JumpscareVariant.HORROR_HEAD, JumpscareHandler.getActiveVariant());
        // A normal jumpscare sent while the horror head runs replaces its variant and restarts the
        // time at JUMPSCARE_TOTAL.
        ModNetwork.sendJumpscare(host.player);
        assertEquals(JumpscareVariant.NORMAL, JumpscareHandler.getActiveVariant());
        assertEquals(JumpscareHandler.JUMPSCARE_TOTAL, JumpscareHandler.getRemainingTime());
        // The count is read back with no client tick in between, so it is exactly the 300 sent.
        ModNetwork.sendWardActive(host.player, 300);
        assertEquals(300, WardClientState.getRemainingTicks());
    }
}
