// The stand-in server's data (part of the stand-in for the department's web services): data files
// under stubs/server/data, and in-memory tables, each seeded from NAME.json, that submissions add to.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class Store {
    private final Path dir;
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    /** Uploaded files by the name the upload answered. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Store(Path dir) {
        this.dir = dir;
    }

    /** A data file, read as it is now. */
    public JsonElement load(String file) {
        try {
            return JsonParser.parseString(Files.readString(dir.resolve(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file under the data folder (e.g. content/page.html), or null when there is none. */
    public byte[] file(String name) {
        Path p = dir.resolve(name).normalize();
        try {
            return p.startsWith(dir.normalize()) && Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** settings.json: server settings such as the SOAP credentials. */
    public JsonObject settings() {
        return load("settings.json").getAsJsonObject();
    }

    /** The table NAME, seeded on first use from NAME.json (an array of objects) if that exists. */
    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> {
            Table t = new Table();
            if (Files.exists(dir.resolve(n + ".json"))) {
                for (JsonElement e : load(n + ".json").getAsJsonArray()) {
                    t.add(e.getAsJsonObject());
                }
            }
            return t;
        });
    }

    /** Rows of JSON objects; ids are numbered on from the highest numeric "Id" seeded. */
    public static final class Table {
        private final List<JsonObject> rows = new ArrayList<>();
        private long lastId;

        public synchronized JsonObject add(JsonObject row) {
            String id = Json.str(row, "Id");
            if (id != null && id.matches("\\d{1,18}")) {
                lastId = Math.max(lastId, Long.parseLong(id));
            }
            rows.add(row);
            return row;
        }

        public synchronized long nextId() {
            return ++lastId;
        }

        public synchronized List<JsonObject> all() {
            return new ArrayList<>(rows);
        }

        /** The first row whose field equals the value (as text), or null. */
        public synchronized JsonObject find(String field, String value) {
            return rows.stream().filter(row -> value != null && value.equals(Json.str(row, field)))
                    .findFirst().orElse(null);
        }

        /** The rows matching each named field that the request gives a non-empty value. */
        public synchronized List<JsonObject> where(Request r, String... fields) {
            return rows.stream().filter(row -> {
                for (String f : fields) {
                    String v = r.str(f);
                    if (v != null && !v.isEmpty() && !v.equals(Json.str(row, f))) {
                        return false;
                    }
                }
                return true;
            }).collect(Collectors.toList());
        }
    }
}
