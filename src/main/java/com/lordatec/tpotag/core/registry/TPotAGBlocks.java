/*
 * Registers the mod's blocks under "tpotag", and through registerBlock gives each a plain block
 * item of the same name in TPotAGItems.ITEMS. The stair, slab, wall and brick variants, the core
 * shell, the abscess and the obelisk copy their properties from CHAOS_SHELL_BLOCK when they are
 * created. TPotAGBlockEntities and TPotAGCreativeTabs look blocks up through these RegistryObject
 * fields.
 */
package com.lordatec.tpotag.core.registry;

import com.lordatec.tpotag.common.block.Abscess;
import com.lordatec.tpotag.common.block.ChaosCore;
import com.lordatec.tpotag.common.block.CoreShell;
import com.lordatec.tpotag.common.block.Obelisk;
import com.lordatec.tpotag.common.block.ShineCrystal;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoulSandBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TPotAGBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tpotag");

    /**
     * Registers the block first and then its item, passing the RegistryObject rather than a block,
     * because the block supplier has not run yet at this point.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> registryObject = BLOCKS.register(name, block);
        registerBlockItem(name, registryObject);
        return registryObject;
    }

    public static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the item supplier, so it resolves only when the item is created;
        // every block item here uses default Item.Properties.
        TPotAGItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static final RegistryObject<Block> CHAOS_FETTER = registerBlock("chaos_fetter",
            () -> new SoulSandBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60918_(SoundType.f_222473_)
                    .m_60913_(1.5f, 4.0f)
                    .m_60922_((_state, _level, _pos, _entity) -> false)));

    /**
     * Registered ahead of every entry whose supplier calls CHAOS_SHELL_BLOCK.get(), since those
     * calls need this object already filled when their own suppliers run.
     */
    public static final RegistryObject<Block> CHAOS_SHELL_BLOCK = registerBlock("chaos_shell_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60918_(SoundType.f_56718_)
                    .m_60913_(2f, 8f)
                    .m_60999_()
                    .m_60922_((_state, _level, _pos, _entity) -> false)));

    public static final RegistryObject<Block> CHAOS_SHELL_STAIRS = registerBlock("chaos_shell_stairs",
            () -> new StairBlock(() -> CHAOS_SHELL_BLOCK.get().m_49966_(),
                    BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    public static final RegistryObject<Block> CHAOS_SHELL_SLAB = registerBlock("chaos_shell_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    public static final RegistryObject<Block> CHAOS_SHELL_WALL = registerBlock("chaos_shell_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    public static final RegistryObject<Block> CHAOS_SHELL_BRICK = registerBlock("chaos_shell_brick",
            () -> new Block(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    /**
     * The brick stairs, slab and wall take their base state and properties from CHAOS_SHELL_BLOCK,
     * not from CHAOS_SHELL_BRICK.
     */
    public static final RegistryObject<Block> CHAOS_SHELL_BRICK_STAIRS = registerBlock("chaos_shell_brick_stairs",
            () -> new StairBlock(() -> CHAOS_SHELL_BLOCK.get().m_49966_(),
                    BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    public static final RegistryObject<Block> CHAOS_SHELL_BRICK_SLAB = registerBlock("chaos_shell_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    public static final RegistryObject<Block> CHAOS_SHELL_BRICK_WALL = registerBlock("chaos_shell_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    public static final RegistryObject<Block> CORE_SHELL = registerBlock("core_shell",
            () -> new CoreShell(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())));

    /**
     * TPotAGBlockEntities.CHAOS_CORE is bound to this block, just as its ABSCESS and OBELISK types
     * are bound to the blocks below.
     */
    public static final RegistryObject<Block> CHAOS_CORE = registerBlock("chaos_core",
            () -> new ChaosCore(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60918_(SoundType.f_56727_)
                    .m_60953_(state -> 6)
                    .m_60913_(2f, 16f)
                    .m_60999_()
                    .m_60977_()
                    .m_60922_((_state, _level, _pos, _entity) -> false)));

    /**
     * The three ShineCrystal blocks share the same sound and strength values and differ only in
     * their map color constant.
     */
    public static final RegistryObject<Block> CHAOS_SHINE_CRYSTAL = registerBlock("chaos_shine_crystal",
            () -> new ShineCrystal(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283820_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60913_(0.5f, 4.0f)
                    .m_60999_()));

    /**
     * Starts from the shell block's properties, then replaces the sound type and adds the
     * remaining settings on top.
     */
    public static final RegistryObject<Block> ABSCESS = registerBlock("abscess",
            () -> new Abscess(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())
                    .m_60918_(SoundType.f_56724_)
                    .m_60953_(state -> 2)
                    .m_60977_()));

    public static final RegistryObject<Block> OBELISK = registerBlock("obelisk",
            () -> new Obelisk(BlockBehaviour.Properties.m_60926_(CHAOS_SHELL_BLOCK.get())
                    .m_60955_()));

    public static final RegistryObject<Block> SHINE_CRYSTAL = registerBlock("shine_crystal",
            () -> new ShineCrystal(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283931_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60913_(0.5f, 4.0f)
                    .m_60999_()));

    public static final RegistryObject<Block> ORDER_SHINE_CRYSTAL = registerBlock("order_shine_crystal",
            () -> new ShineCrystal(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283869_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60913_(0.5f, 4.0f)
                    .m_60999_()));

    public static void register(IEventBus eventBus) {
        TPotAGBlocks.BLOCKS.register(eventBus);
    }

}
