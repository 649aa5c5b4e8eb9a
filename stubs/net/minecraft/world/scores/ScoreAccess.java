// Stands in for Minecraft's ScoreAccess: one holder's score in one objective.
package net.minecraft.world.scores;

public class ScoreAccess {
	private int value;

	public int get() {
		return value;
	}

	public void set(int value) {
		this.value = value;
	}
}
