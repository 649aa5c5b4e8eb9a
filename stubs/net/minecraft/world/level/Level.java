// Stands in for Minecraft's Level: here only its scoreboard and its registries.
package net.minecraft.world.level;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.scores.Scoreboard;

public class Level implements HolderLookup.Provider {
	private final Scoreboard scoreboard = new Scoreboard();

	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}
