// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.util;

public class ResourceLocation {
    private final String name;

    public ResourceLocation(String namespace, String path) {
        this(namespace + ":" + path);
    }

    public ResourceLocation(String name) {
        // Nothing is lowercased, unlike Minecraft's ResourceLocation.
        this.name = name.contains(":") ? name : "minecraft:" + name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && name.equals(other.toString());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
