/*
 * Returns true when the entity's "colossal_vars" score is exactly 1, and as a side effect sets the
 * player's Titan to "colossal_vars" and sends the change to that player's client.
 */
package net.mcreator.shingekinocraftaddon.procedures;

import net.minecraft.world.entity.Entity;

public class HaveColossalProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A false result changes nothing, while a true one overwrites any earlier Titan value such
		// as "armor_vars".
		if (getEntityScore("colossal_vars", entity) == 1) {
			{
				net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables.PlayerVariables _vars = entity.getData(net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables.PLAYER_VARIABLES);
				_vars.Titan = "colossal_vars";
				_vars.syncPlayerVariables(entity);
			}
			return true;
		}
		return false;
	}

	/**
	 * Without the objective the method reports 0; with it, an entity lacking a score is given a 0
	 * entry and that 0 is returned.
	 */
	private static int getEntityScore(String score, Entity entity) {
		net.minecraft.world.scores.Objective scoreboardObjective;
		net.minecraft.world.scores.Scoreboard scoreboard = entity.level().getScoreboard();
		int scoreboardValue = 0;
		scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			scoreboardValue = scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return scoreboardValue;
	}
}
