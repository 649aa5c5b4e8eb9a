// Plays the host's part, as the game and its loader would: loads the mod, logs a player in, runs the six titan checks, then a death and respawn.
package example;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.mcreator.shingekinocraftaddon.ShingekiNoCraftAddonMod;
import net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables;
import net.mcreator.shingekinocraftaddon.network.ShingekiNoCraftAddonModVariables.PlayerVariables;
import net.mcreator.shingekinocraftaddon.procedures.*;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class ExampleHost {
	public static final Map<String, Predicate<Entity>> PROCEDURES = new LinkedHashMap<>();
	static {
		// The bus logs through log4j-api; the game would bring its implementation, this host the API's simple one.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		PROCEDURES.put("armor_vars", HaveArmorProcedure::execute);
		PROCEDURES.put("attack_vars", HaveAttackProcedure::execute);
		PROCEDURES.put("beast_vars", HaveBeastProcedure::execute);
		PROCEDURES.put("cart_vars", HaveCartProcedure::execute);
		PROCEDURES.put("colossal_vars", HaveColossalProcedure::execute);
		PROCEDURES.put("jaw_vars", HaveJawProcedure::execute);
	}

	/**
	 * Loads the mod in the host's order and returns the game bus.
	 */
	public static IEventBus load() {
		IEventBus modBus = BusBuilder.builder().build();
		IEventBus gameBus = BusBuilder.builder().build();
		new ShingekiNoCraftAddonMod(modBus);
		// Registers just these two classes, unlike NeoForge, which finds every class annotated
		// with EventBusSubscriber by scanning.
		for (Class<?> subscriber : new Class<?>[] { ShingekiNoCraftAddonModVariables.class, ShingekiNoCraftAddonModVariables.EventBusVariableHandlers.class })
			(subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriber);
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		return gameBus;
	}

	/**
	 * A server player whose connection leads to a client-side player of the same name.
	 */
	public static ServerPlayer connectPlayer(Level level, String name) {
		// The client-side player shares the server's Level here, unlike the game, where the client
		// keeps a level of its own.
		return new ServerPlayer(level, name, new Connection(new Player(level, name)));
	}

	public static void main(String[] args) {
		IEventBus gameBus = load();
		Level level = new Level();
		ServerPlayer player = connectPlayer(level, "Steve");
		for (String arg : args) {
			String[] pair = arg.split("=");
			level.getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly("Steve"), level.getScoreboard().addObjective(pair[0])).set(Integer.parseInt(pair[1]));
		}
		gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
		Player client = player.connection.client;
		PROCEDURES.forEach((objective, procedure) -> System.out.println(objective + ": " + procedure.test(player) + ", Titan on server " + player.getData(ShingekiNoCraftAddonModVariables.PLAYER_VARIABLES).Titan + ", on client " + client.getData(ShingekiNoCraftAddonModVariables.PLAYER_VARIABLES).Titan));
		ServerPlayer respawned = new ServerPlayer(level, "Steve", player.connection);
		gameBus.post(new PlayerEvent.Clone(respawned, player, true));
		gameBus.post(new PlayerEvent.PlayerRespawnEvent(respawned));
		PlayerVariables server = respawned.getData(ShingekiNoCraftAddonModVariables.PLAYER_VARIABLES);
		PlayerVariables onClient = client.getData(ShingekiNoCraftAddonModVariables.PLAYER_VARIABLES);
		System.out.println("after death and respawn: server Titan " + server.Titan + ", titan_energy " + server.titan_energy + "; client Titan " + onClient.Titan + ", titan_energy " + onClient.titan_energy);
	}
}
