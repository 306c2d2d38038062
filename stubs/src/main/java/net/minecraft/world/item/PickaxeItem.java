// Stand-in for Minecraft 1.20.1's PickaxeItem: a tool item of some tier.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    /**
     * Tier and attack values are dropped here; Minecraft keeps them.
     */
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
    }
}
