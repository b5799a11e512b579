// Stand-in for the host (Minecraft 1.20.1 with Forge 47): loads a mod as Forge does and runs a single-player
// world: server ticks, client ticks, frames, packets and a right click. Its main is the example.
package host;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static final String MOD_CLASS = "com.elrevex.thehollow.TheHollow";
    public static final IEventBus MOD_BUS = new EventBus();
    public static RegisterEvent registered;
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final IEventBus FORGE_BUS = MinecraftForge.EVENT_BUS;

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft client = Minecraft.m_91087_();
    public ViewportEvent.ComputeCameraAngles camera;

    /** A new single-player world, with the mod loaded once for this JVM. */
    public Host() throws Exception {
        load(Class.forName(MOD_CLASS));
        player.setPos(0.5, 64, 0.5);
        level.entities.add(player);
        client.f_91073_ = level;
        client.f_91074_ = new LocalPlayer(level);
        clientTick();
    }

    public static synchronized void load(Class<?> modClass) throws Exception {
        if (registered != null) return;
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream toml = Host.class.getResourceAsStream("/META-INF/mods.toml")) {
            // Only a text search for modId="…"; Forge instead parses mods.toml as TOML and reads
            // more than the id.
            if (toml == null || !new String(toml.readAllBytes()).contains("modId=\"" + modId + "\"")) {
                throw new IllegalStateException("META-INF/mods.toml does not declare " + modId);
            }
        }
        FMLJavaModLoadingContext.begin(MOD_BUS);
        modClass.getConstructor().newInstance();
        for (Class<?> type : classesOf(modClass.getPackageName())) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Finds subscribers by scanning the mod's package and registers them as a client
            // would. Forge uses annotation data and on a dedicated server takes the SERVER ones.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(type);
            }
        }
        registered = MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent());
        MOD_BUS.post(new SpawnPlacementRegisterEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers()).providers
                .forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
    }

    private static List<Class<?>> classesOf(String pkg) throws Exception {
        String path = pkg.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        for (URL url : Collections.list(Host.class.getClassLoader().getResources(path))) {
            Path root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                files.map(f -> root.relativize(f).toString().replace('\\', '/')).filter(n -> n.endsWith(".class"))
                        .forEach(n -> names.add((path + "/" + n).replace(".class", "").replace('/', '.')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, Host.class.getClassLoader()));
        return classes;
    }

    public void tick() {
        FORGE_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (Entity entity : new ArrayList<>(level.entities)) {
            if (entity.isRemoved()) continue;
            if (entity instanceof Player p) FORGE_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            entity.m_8119_();
            if (entity instanceof Player p) FORGE_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        FORGE_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // Day time advances every tick here; in the game that also depends on the daylight game
        // rule.
        level.dayTime++;
    }

    public void clientTick() {
        LocalPlayer local = client.f_91074_;
        local.setPos(player.x, player.y, player.z);
        local.yRot = player.yRot;
        local.xRot = player.xRot;
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // START and END are posted back to back. In Minecraft the client world, entities and
        // screens tick between them.
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics frame() {
        camera = FORGE_BUS.post(new ViewportEvent.ComputeCameraAngles(client.f_91074_.yRot, client.f_91074_.xRot));
        // The GuiGraphics starts empty, so only mod listeners draw. In the game the vanilla HUD is
        // drawn before RenderGuiEvent.Post.
        return FORGE_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics();
    }

    public void rightClick() {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // Calls m_7203_ for the server side only and ignores its result. In the game a client-side
        // call also runs, and the returned stack replaces the held one.
        if (!held.isEmpty()) held.item.m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    public static ResourceLocation idOf(Object value) {
        for (Map<ResourceLocation, Object> entries : registered.registries.values()) {
            for (Map.Entry<ResourceLocation, Object> entry : entries.entrySet()) {
                if (entry.getValue() == value) return entry.getKey();
            }
        }
        return null;
    }

    /** The example: load the mod, print what it registered, and run the world for three seconds. */
    public static void main(String[] args) throws Exception {
        Host host = new Host();
        registered.registries.forEach((registry, entries) -> entries.forEach((id, value) -> {
            System.out.println(registry + " " + id);
            if (value instanceof CreativeModeTab tab) {
                System.out.println("  title " + tab.title.key + ", icon " + idOf(tab.iconItem().item) + ", entries "
                        + tab.displayItems().stream().map(stack -> String.valueOf(idOf(stack.item))).toList());
            }
        }));
        NetworkRegistry.CHANNELS.forEach(channel -> channel.messages.forEach((index, message) ->
                System.out.println("channel " + channel.name + " message " + index + " " + message.type().getSimpleName())));
        EntityType<?> watcher = (EntityType<?>) registered.registries.get(new ResourceLocation("minecraft", "entity_type"))
                .get(new ResourceLocation("thehollow", "watcher"));
        watcher.m_262496_(host.level, new BlockPos(0, 64, 12), MobSpawnType.EVENT);
        for (int i = 0; i < 60; i++) {
            host.tick();
            host.clientTick();
            host.frame();
            Thread.sleep(50);
        }
        System.out.println("ran 60 ticks with a watcher 12 blocks ahead; sounds played: "
                + host.level.playedSounds.stream().map(sound -> sound.location.toString()).toList());
    }
}
