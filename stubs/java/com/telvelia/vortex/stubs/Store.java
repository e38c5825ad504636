// The in-memory data of the stand-ins in stubs/ (organisation, users, sites, devices, messages,
// archives, rules, access control, AI records, stored objects), read from stubs/data/seed.json at
// start and on reset, changed by the calls the app makes. Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

final class Store {
    private final Path seed;
    private JsonObject data;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    Store(Path seed) throws IOException {
        this.seed = seed;
        reset();
    }

    synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        log.clear();
    }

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
