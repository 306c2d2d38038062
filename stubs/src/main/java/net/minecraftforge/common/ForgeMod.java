// Stand-in for Forge's ForgeMod: Forge's own entity gravity attribute, registered by ModLoader.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.*;

public class ForgeMod {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "forge");
    public static final RegistryObject<Attribute> ENTITY_GRAVITY =
            ATTRIBUTES.register("entity_gravity", () -> new Attribute("forge.entity_gravity", 0.08, -8, 8) {});
}
