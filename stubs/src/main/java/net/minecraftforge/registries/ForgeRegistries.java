// Stand-in for Forge's ForgeRegistries: every registry, in the order ModLoader fires their RegisterEvents.
package net.minecraftforge.registries;

import static net.minecraft.core.registries.Registries.*;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public static final IForgeRegistry<Block> BLOCKS = get(BLOCK);
    public static final IForgeRegistry<Item> ITEMS = get(ITEM);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = get(BLOCK_ENTITY_TYPE);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = get(ENTITY_TYPE);
    public static final IForgeRegistry<PaintingVariant> PAINTING_VARIANTS = get(PAINTING_VARIANT);
    static { get(f_279569_); } // creative mode tabs
    public static final IForgeRegistry<Attribute> ATTRIBUTES = get(ATTRIBUTE);

    /** The registry for a key (creative tabs, ...), made on first use. */
    public static <V> ForgeRegistry<V> get(ResourceKey<Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
    }
}
