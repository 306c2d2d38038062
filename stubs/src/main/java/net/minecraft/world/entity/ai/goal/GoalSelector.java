// Stand-in for Minecraft 1.20.1's GoalSelector: starts usable goals by priority, ticks running ones, stops finished ones.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private static class Entry {
        final int priority; final Goal goal; boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /**
     * Goals never block each other here; Minecraft lets a running goal lock controls that lower
     * priorities need.
     */
    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.canContinueToUse()) { e.running = false; e.goal.stop(); }
            if (!e.running && e.goal.canUse()) { e.running = true; e.goal.start(); }
        }
        for (Entry e : goals) if (e.running) e.goal.tick();
    }
}
