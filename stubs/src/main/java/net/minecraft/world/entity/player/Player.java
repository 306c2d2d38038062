// Stand-in for Minecraft 1.20.1's Player: a living entity with a creative flag and received chat messages.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    public Player(Level level) { super(EntityType.PLAYER, level); }
    public abstract boolean m_7500_();
    /**
     * Recorded here, not sent to a client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
