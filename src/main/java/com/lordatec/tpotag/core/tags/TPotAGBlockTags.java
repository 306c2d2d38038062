/*
 * Builds block tag keys in the mod's namespace through tag(name); creating a key such as
 * chaos_blocks adds no blocks to it.
 */
package com.lordatec.tpotag.core.tags;

import com.lordatec.tpotag.TPotAG;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TPotAGBlockTags {
    public static final TagKey<Block> CHAOS_BLOCKS = tag("chaos_blocks");

    public static TagKey<Block> tag (String name){
        return BlockTags.create(TPotAG.resource(name));
    }
}
