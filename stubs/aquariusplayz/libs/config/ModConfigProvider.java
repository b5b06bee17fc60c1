// Stand-in for the aquariusplayz.libs config keys.
package aquariusplayz.libs.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String type) {
        configsList.add(keyValuePair);
    }

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }
}
