// Stand-in for the aquariusplayz.libs config file.
package aquariusplayz.libs.config;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class SimpleConfig {
    private final Properties values = new Properties();
    private final Path file;
    private ModConfigProvider provider;

    private SimpleConfig(String name) {
        file = Path.of("config", name + ".properties");
    }

    public static SimpleConfig of(String name) {
        return new SimpleConfig(name);
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.write(file, provider.getConfigsList().stream()
                        .map(pair -> pair.getFirst() + "=" + pair.getSecond()).toList());
            }
            values.load(new StringReader(Files.readString(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public String getOrDefault(String key, String def) {
        return values.getProperty(key, def).trim();
    }

    public boolean getOrDefault(String key, boolean def) {
        return Boolean.parseBoolean(getOrDefault(key, "" + def));
    }

    public int getOrDefault(String key, int def) {
        try {
            return Integer.parseInt(getOrDefault(key, "" + def));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
