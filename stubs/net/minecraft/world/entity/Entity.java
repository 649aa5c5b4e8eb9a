// Stands in for Minecraft's Entity: a named thing in a level that keeps one value per attachment type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final Level level;
	private final String name;

	public Entity(Level level, String name) {
		this.level = level;
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), created -> created.defaultValue().get());
	}

	/**
	 * Returns nothing, unlike NeoForge's setData, which returns the value it replaced.
	 */
	public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
		attachments.put(type.get(), value);
	}

	public Level level() {
		return level;
	}

	public String getScoreboardName() {
		return name;
	}

	public HolderLookup.Provider registryAccess() {
		return level;
	}
}
