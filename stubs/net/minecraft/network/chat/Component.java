// Stand-in for Minecraft: getString() fills a translatable from assets/<key's 2nd part>/lang/en_us.json
// on the classpath, or shows the key where that has no entry.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.minecraft.ChatFormatting;

public record Component(String text, Object... args) {
    public static Component m_237113_(String literal) {
        return new Component(literal, (Object[]) null);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public Component m_130940_(ChatFormatting style) {
        return this;
    }

    public String getString() {
        if (args == null) return text;
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + text.split("\\.")[1] + "/lang/en_us.json")) {
            String pattern = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().get(text).getAsString();
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (Exception noEntry) {
            return text;
        }
    }
}
