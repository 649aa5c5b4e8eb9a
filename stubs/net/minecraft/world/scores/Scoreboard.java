// Stands in for Minecraft's Scoreboard: objectives by name, each with a score per holder.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();

	public Objective addObjective(String name) {
		// Returns the existing objective, where Minecraft throws on a duplicate name.
		return objectives.computeIfAbsent(name, created -> new Objective());
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		return objective.scores.computeIfAbsent(holder.getScoreboardName(), created -> new ScoreAccess());
	}
}
