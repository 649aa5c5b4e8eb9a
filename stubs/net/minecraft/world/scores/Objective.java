// Stands in for Minecraft's Objective: each holder's score in it.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Objective {
	final Map<String, ScoreAccess> scores = new HashMap<>();
}
