// Stand-in for Minecraft 1.20.1's MutableComponent: a translation key and its arguments, text from en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.world.level.storage.loot.LootTable;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGS = new HashMap<>();
    private static final Pattern ARG = Pattern.compile("%[sd]");
    private final String key;
    private final Object[] args;

    public MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Reads en_us.json from the namespace in the key's second segment whatever the language, while
     * Minecraft uses the active language and also fills positional %1$s and %%.
     */
    @Override public String getString() {
        String[] parts = key.split("\\.");
        JsonObject lang = parts.length > 1 ? LANGS.computeIfAbsent(parts[1], ns -> LootTable.read("assets/" + ns + "/lang/en_us.json")) : null;
        String text = lang != null && lang.has(key) ? lang.get(key).getAsString() : key;
        Matcher m = ARG.matcher(text);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (m.find()) {
            Object a = i < args.length ? args[i++] : "";
            m.appendReplacement(sb, Matcher.quoteReplacement(a instanceof Component c ? c.getString() : String.valueOf(a)));
        }
        return m.appendTail(sb).toString();
    }
}
