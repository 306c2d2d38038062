// Stand-in for Forge's RegistryObject: an id whose value is looked up in its registry.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<?> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<?> registry) {
        this.id = id;
        this.registry = registry;
    }

    /**
     * Each call looks the id up in the registry again, whereas Forge's RegistryObject returns a
     * value it has already stored.
     */
    public T get() { return (T) Objects.requireNonNull(registry.getValue(id), () -> "Registry Object not present: " + id); }

    public ResourceLocation getId() { return id; }

}
