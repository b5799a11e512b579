// Stand-in for the host (Minecraft 1.20.1): a namespaced id.
package net.minecraft.resources;

public class ResourceLocation {
    public final String namespace, path;

    /**
     * Names are not checked here; the real constructor throws on invalid characters.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object o) { return o instanceof ResourceLocation r && toString().equals(r.toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
