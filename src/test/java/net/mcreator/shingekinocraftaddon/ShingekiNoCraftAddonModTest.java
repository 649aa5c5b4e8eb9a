/*
 * Exercises the mod end to end through the example host's game bus, covering several paths:
 * syncing the player variables to the client on login, respawn and dimension change, NBT save and
 * load, and carrying values across a clone. It also covers the scoreboard titan checks and the
 * sync handler's direction check and failure path. Each test connects fresh players whose
 * connection leads to a client-side player, so the server and client copies can be compared
 * directly.
 */
package net.mcreator.shingekinocraftaddon;

import static net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables.PLAYER_VARIABLES;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables.PlayerVariables;
import net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables.PlayerVariablesSyncMessage;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

class ShingekiNoCraftAddonModTest {
	/**
	 * Built once for the class; the payload registrations it makes sit in PayloadRegistrar's
	 * static map, which all tests share.
	 */
	static final IEventBus GAME_BUS = ExampleHost.load();

	static PlayerVariables vars(Entity entity) {
		// The first read creates and stores the default copy, so later reads return the same
		// object and the tests can mutate it in place.
		return entity.getData(PLAYER_VARIABLES);
	}

	static void assertClientHoldsServerCopy(ServerPlayer player) {
		assertEquals(vars(player).Titan, vars(player.connection.client).Titan);
		assertEquals(vars(player).titan_energy, vars(player.connection.client).titan_energy);
	}

	@Test
	void loginRespawnAndDimensionChangeSendTheServerCopyToTheClient() {
		Level level = new Level();
		ServerPlayer player = ExampleHost.connectPlayer(level, "Alex");
		vars(player).Titan = "jaw_vars";
		vars(player).titan_energy = 12.5;
		GAME_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertClientHoldsServerCopy(player);
		// A respawn is a clone onto a new ServerPlayer that keeps the old connection, so the same
		// client player must receive the copy as the death changed it.
		ServerPlayer respawned = new ServerPlayer(level, "Alex", player.connection);
		GAME_BUS.post(new PlayerEvent.Clone(respawned, player, true));
		GAME_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
		assertClientHoldsServerCopy(respawned);
		// Only energy changes here, so the dimension change must resend that field too.
		vars(respawned).titan_energy = 7.0;
		GAME_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(respawned));
		assertClientHoldsServerCopy(respawned);
	}

	@Test
	void savedVariablesLoadBackAndMissingKeysLoadAsZeroAndEmpty() {
		PlayerVariables saved = new PlayerVariables();
		saved.Titan = "beast_vars";
		saved.titan_energy = 42.0;
		PlayerVariables loaded = new PlayerVariables();
		loaded.deserializeNBT(null, saved.serializeNBT(null));
		assertEquals("beast_vars", loaded.Titan);
		assertEquals(42.0, loaded.titan_energy);
		// An empty tag reads as "" and 0.0 and overwrites the values loaded just before, which is
		// how a save without these keys loads.
		loaded.deserializeNBT(null, new CompoundTag());
		assertEquals("", loaded.Titan);
		assertEquals(0.0, loaded.titan_energy);
	}

	@Test
	void cloneKeepsTitanAndKeepsEnergyOnlyWithoutDeath() {
		for (boolean death : new boolean[] { true, false }) {
			Level level = new Level();
			ServerPlayer original = ExampleHost.connectPlayer(level, "Alex");
			vars(original).Titan = "cart_vars";
			vars(original).titan_energy = 5.0;
			ServerPlayer clone = new ServerPlayer(level, "Alex", original.connection);
			GAME_BUS.post(new PlayerEvent.Clone(clone, original, death));
			assertEquals("cart_vars", vars(clone).Titan);
			// Titan survives both ways, while energy is reset to 3600.0 after a death and stays
			// 5.0 otherwise.
			assertEquals(death ? 3600.0 : 5.0, vars(clone).titan_energy);
		}
	}

	@Test
	void eachTitanCheckPassesOnlyOnScoreOneInItsOwnObjective() {
		// A fresh level and player for each objective keep scores and Titan values from earlier
		// objectives out.
		ExampleHost.PROCEDURES.forEach((objective, procedure) -> {
			Level level = new Level();
			ServerPlayer player = ExampleHost.connectPlayer(level, "Alex");
			assertFalse(procedure.test(null), objective);
			assertFalse(procedure.test(player), objective);
			ScoreAccess score = level.getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly("Alex"), level.getScoreboard().addObjective(objective));
			// A score of 2 must fail, so only exactly 1 passes, and a failed check leaves Titan at
			// the default "none".
			score.set(2);
			assertFalse(procedure.test(player), objective);
			assertEquals("none", vars(player).Titan);
			score.set(1);
			assertTrue(procedure.test(player), objective);
			// A passing check writes the objective's name into Titan, and the client copy matches
			// too.
			assertEquals(objective, vars(player).Titan);
			assertEquals(objective, vars(player.connection.client).Titan);
		});
	}

	@Test
	void handleDataIgnoresServerboundPacketsAndDisconnectsWhenApplyingFails() {
		ServerPlayer player = ExampleHost.connectPlayer(new Level(), "Alex");
		Player client = player.connection.client;
		PlayerVariables sent = new PlayerVariables();
		sent.Titan = "armor_vars";
		// The packet is marked SERVERBOUND, so nothing changes and the client's Titan stays "none"
		// despite the payload's "armor_vars".
		PlayerVariablesSyncMessage.handleData(new PlayerVariablesSyncMessage(sent), new IPayloadContext.Context(PacketFlow.SERVERBOUND, client, player.connection));
		assertEquals("none", vars(client).Titan);
		PlayerVariables broken = new PlayerVariables() {
			@Override
			public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
				throw new IllegalStateException("corrupt data");
			}
		};
		PlayerVariablesSyncMessage.handleData(new PlayerVariablesSyncMessage(broken), new IPayloadContext.Context(PacketFlow.CLIENTBOUND, client, player.connection));
		// The reason is the exception's toString, class name then message.
		assertEquals("java.lang.IllegalStateException: corrupt data", player.connection.disconnectReason.text());
	}
}
