// Stand-in for the host (Forge 47): encodes each message, decodes a copy and hands it to the one client in this JVM.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public final ResourceLocation name;
    public final Map<Integer, Message<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    /**
     * Ignores the target and runs the handler at once on this thread, after a round trip through a
     * buffer; Forge sends the packet to the chosen players.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        int index = messages.entrySet().stream().filter(e -> e.getValue().type == message.getClass())
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass())).getKey();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(index);
        messages.get(index).encode(message, buf);
        messages.get(buf.readInt()).receive(buf);
    }

    public record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buf) { encoder.accept(type.cast(message), buf); }

        void receive(FriendlyByteBuf buf) {
            M copy = decoder.apply(buf);
            if (buf.source.isReadable()) throw new IllegalStateException(type.getSimpleName() + " left bytes unread");
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(copy, () -> context);
        }
    }
}
