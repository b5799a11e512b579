// Stand-in for the host (Forge 47).
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** The one client runs on this thread, so the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {}
    }
}
