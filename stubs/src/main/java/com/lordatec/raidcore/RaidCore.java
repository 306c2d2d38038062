// Stand-in for RaidCore's mod class: marks the raidcore mod as loaded.
package com.lordatec.raidcore;

@net.minecraftforge.fml.common.Mod("raidcore") public class RaidCore {}
