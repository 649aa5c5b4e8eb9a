// Stands in for Minecraft's CompoundTag: named doubles and strings, written to and read from bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public double getDouble(String key) {
		return values.get(key) instanceof Double value ? value : 0.0;
	}

	public String getString(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	/**
	 * Writes count-prefixed entries with a double-or-string flag, unlike Minecraft's NBT, which
	 * types each entry by an id byte and closes with an end tag.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(values.size());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			out.writeUTF(entry.getKey());
			out.writeBoolean(entry.getValue() instanceof Double);
			if (entry.getValue() instanceof Double value)
				out.writeDouble(value);
			else
				out.writeUTF((String) entry.getValue());
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int i = in.readInt(); i > 0; i--) {
			String key = in.readUTF();
			tag.values.put(key, in.readBoolean() ? (Object) in.readDouble() : in.readUTF());
		}
		return tag;
	}
}
