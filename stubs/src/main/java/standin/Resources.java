// Stand-in host (not a game class): reads the JSON files a mod ships under data/ and assets/ from classpath folders.
package standin;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public final class Resources {
    private Resources() {
    }

    // Every <root>/<namespace>/<kind>/<rest>.json on the classpath, keyed namespace:rest (sorted).
    public static Map<Identifier, JsonElement> listJson(String root, String kind) {
        Map<Identifier, JsonElement> out = new TreeMap<>();
        try {
            Enumeration<URL> urls = Loader.class.getClassLoader().getResources(root);
            while (urls.hasMoreElements()) {
                Path base = toPath(urls.nextElement());
                if (base == null || !Files.isDirectory(base)) {
                    continue;
                }
                List<Path> files;
                try (Stream<Path> walk = Files.walk(base)) {
                    files = walk.filter(p -> p.toString().endsWith(".json")).toList();
                }
                for (Path file : files) {
                    String rel = base.relativize(file).toString().replace('\\', '/');
                    int slash = rel.indexOf('/');
                    String prefix = kind + "/";
                    if (slash < 0 || !rel.startsWith(prefix, slash + 1)) {
                        continue;
                    }
                    String ns = rel.substring(0, slash);
                    String path = rel.substring(slash + 1 + prefix.length(), rel.length() - ".json".length());
                    out.put(Identifier.fromNamespaceAndPath(ns, path),
                            JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    // Classpath directories only (the build's classes folders).
    private static Path toPath(URL url) throws IOException {
        try {
            // URLs that are not file: URLs, such as jar entries, give null and are skipped, so
            // only classpath directories are read; the game's resource manager also reads packs
            // inside jars and zips.
            return "file".equals(url.getProtocol()) ? Path.of(url.toURI()) : null;
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
