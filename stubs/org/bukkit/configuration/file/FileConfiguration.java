// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists())
				values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Only top-level keys match here, while Bukkit also resolves dot-separated paths into nested
	 * sections.
	 */
	public boolean isSet(String path) {
		return values.containsKey(path);
	}
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
