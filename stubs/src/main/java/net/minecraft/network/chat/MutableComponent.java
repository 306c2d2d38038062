// Stand-in for Minecraft 1.20.1's MutableComponent: a translation key and its arguments, text from en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGS = new HashMap<>();
    private static final Pattern ARG = Pattern.compile("%[sd]");
    private final String key;
    private final Object[] args;

    public MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }


    @Override public String getString() {
        String[] parts = key.split("\\.");
        JsonObject lang = parts.length > 1 ? LANGS.computeIfAbsent(parts[1], MutableComponent::load) : null;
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

    private static JsonObject load(String namespace) {
        InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        return in == null ? null : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }
}
