// The in-memory data of the stand-ins in stubs/ (organisation, users, sites, devices, messages,
// archives, rules, access control, AI records, stored objects), read from stubs/data/seed.json at
// start and on reset, changed by the calls the app makes. Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    private final Path seed;
    private JsonObject data;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    Store(Path seed) throws IOException {
        this.seed = seed;
        reset();
    }

    synchronized void reset() throws IOException {
        data = resolve(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))).getAsJsonObject();
        addSeries(data);
        log.clear();
    }

    /**
     * The seed's "messageSeries": each record stands for "count" messages of its kind, the first at
     * its times and each next one "everySeconds" earlier, with event IDs "<eventID>-001" ... and
     * their thumbnails under "<thingName>/event/"; they join "messages" (enough for queryMessage's
     * second page).
     */
    private static void addSeries(JsonObject data) {
        if (!data.has("messageSeries")) return;
        for (JsonElement e : data.getAsJsonArray("messageSeries")) {
            JsonObject series = e.getAsJsonObject();
            for (int i = 0; i < series.get("count").getAsInt(); i++) {
                JsonObject message = series.deepCopy();
                message.remove("count");
                message.remove("everySeconds");
                for (String time : new String[] {"time", "localtime", "starttime"}) {
                    message.addProperty(time, series.get(time).getAsLong() - i * series.get("everySeconds").getAsLong() * 1000);
                }
                String id = String.format(java.util.Locale.ROOT, "%s-%03d", series.get("eventID").getAsString(), i + 1);
                message.addProperty("eventID", id);
                message.addProperty("thumbnails3key", series.getAsJsonObject("source").get("thingName").getAsString() + "/event/" + id + ".jpg");
                data.getAsJsonArray("messages").add(message);
            }
        }
    }

    /**
     * Times in the seed that follow the clock: "@now-2h" (ISO-8601), "@now-2h:ms" / ":s" (epoch
     * milliseconds / seconds), "@now-1d:date" (yyyy-MM-dd, UTC); units s, m, h, d.
     */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (String k : e.getAsJsonObject().keySet()) e.getAsJsonObject().add(k, resolve(e.getAsJsonObject().get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = NOW.matcher(e.getAsString());
            if (m.matches()) {
                long amount = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                long unit = m.group(2) == null ? 0 : new long[] {1, 60, 3600, 86400}["smhd".indexOf(m.group(2))];
                Instant at = Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(amount * unit);
                String format = m.group(3) == null ? "" : m.group(3);
                switch (format) {
                    case "ms": return new JsonPrimitive(at.toEpochMilli());
                    case "s": return new JsonPrimitive(at.getEpochSecond());
                    case "date": return new JsonPrimitive(at.atOffset(ZoneOffset.UTC).toLocalDate().toString());
                    default: return new JsonPrimitive(at.toString());
                }
            }
        }
        return e;
    }

    private static final Pattern NOW = Pattern.compile("@now(?:([+-]\\d+)([smhd]))?(?::(ms|s|date))?");

    synchronized JsonObject data() { return data; }

    JsonArray users() { return data().getAsJsonObject("cognito").getAsJsonArray("users"); }

    JsonArray list(String name) {
        JsonArray list = data().getAsJsonArray(name);
        if (list == null) { list = new JsonArray(); data().add(name, list); }
        return list;
    }

    JsonObject find(String name, Predicate<JsonObject> test) {
        for (JsonElement e : list(name)) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    JsonArray filter(String name, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    void log(String line) { log.add(line); }

    List<String> log() { synchronized (log) { return new ArrayList<>(log); } }
}
