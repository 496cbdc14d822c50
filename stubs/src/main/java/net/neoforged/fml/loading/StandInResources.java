// Stand-in for FML's resource access: the mod's files, read from the classpath roots that hold META-INF/neoforge.mods.toml.
package net.neoforged.fml.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.annotation.Nullable;

public final class StandInResources {
    private static List<String> all;

    static synchronized List<String> all() {
        if (all != null) return all;
        List<String> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInResources.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                if (url.getProtocol().equals("jar")) {
                    String spec = url.getPath();
                    try (JarFile jar = new JarFile(new File(new URI(spec.substring(0, spec.indexOf("!/")))))) {
                        jar.stream().filter(e -> !e.isDirectory()).forEach(e -> out.add(e.getName()));
                    }
                } else {
                    Path root = Path.of(url.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(Files::isRegularFile).forEach(p -> out.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read the mod's classpath roots", e);
        }
        Collections.sort(out);
        return all = out;
    }

    // The resource paths under a directory pattern whose '*' stands for any one segment, e.g. "data/*/enchantment/".
    public static List<String> list(String dir) {
        Pattern p = Pattern.compile(Arrays.stream(dir.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining("[^/]+")) + ".+");
        return all().stream().filter(s -> p.matcher(s).matches()).toList();
    }

    // The JSON object at a classpath resource path, null when there is none.
    @Nullable public static JsonObject json(String path) {
        try (InputStream in = StandInResources.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
