// The one HTTPS server on 127.0.0.1:443 that carries every stand-in of stubs/ (backend GraphQL,
// REST, subscriptions, AI, CDN, S3, Cognito), told apart by the Host header. Its certificate, for the
// names in stubs/hosts, is stubs/tls/stand-ins.pem (see Certificates).
// Started through StandIns; part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import static com.telvelia.vortex.stubs.CognitoStandIn.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

final class Server implements Function<Object[], Object> {
    private final Store store;
    private final CognitoStandIn cognito;
    private final Subscriptions subscriptions;
    private final GraphQLStandIn graphql;
    private final RestStandIn rest;
    private final MockWebServer web = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in timer");
        t.setDaemon(true);
        return t;
    });

    Server(Path dir, InetAddress address, int port) throws Exception {
        store = new Store(dir.resolve("data/seed.json"));
        cognito = new CognitoStandIn(store);
        subscriptions = new Subscriptions(store, cognito);
        graphql = new GraphQLStandIn(store, cognito, subscriptions, timer);
        rest = new RestStandIn(store, cognito);

        HeldCertificate certificate = HeldCertificate.decode(new String(Files.readAllBytes(dir.resolve("tls/stand-ins.pem")), StandardCharsets.UTF_8));
        web.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        web.setProtocols(List.of(Protocol.HTTP_1_1));
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                try {
                    // Each request, and each StandIns command through apply, takes the store's
                    // lock, so every host is served one request at a time, unlike the real
                    // services, which answer calls side by side.
                    synchronized (store) { return route(request); }
                } catch (RuntimeException e) {
                    store.log("fault " + e);
                    // A RuntimeException in any handler becomes a 500 JSON body whose "message" is
                    // the exception text, which is not how the real services report their own
                    // faults.
                    return RestStandIn.json(500, GraphQLStandIn.object("message", new com.google.gson.JsonPrimitive(String.valueOf(e))));
                }
            }
        });
        web.start(address, port);
    }

    private MockResponse route(RecordedRequest request) {
        String host = String.valueOf(request.getHeader("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String method = request.getMethod();
        String path = request.getPath();
        String authorization = request.getHeader("Authorization");
        if (host.startsWith("cognito-idp.")) {
            try {
                JsonObject in = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                return RestStandIn.json(200, cognito.handle(String.valueOf(request.getHeader("X-Amz-Target")), in))
                        .setHeader("Content-Type", "application/x-amz-json-1.1");
            } catch (CognitoStandIn.Fault f) {
                JsonObject body = new JsonObject();
                body.addProperty("__type", f.type);
                body.addProperty("message", f.getMessage());
                return RestStandIn.json(400, body).setHeader("Content-Type", "application/x-amz-json-1.1").setHeader("x-amzn-ErrorType", f.type + ":");
            }
        }
        if (host.contains(".auth.") && host.endsWith(".amazoncognito.com")) {
            try {
                return cognito.hostedUI(method, request.getRequestUrl(), request.getBody().readUtf8());
            } catch (CognitoStandIn.Fault f) {
                return new MockResponse().setResponseCode(400).setBody(f.getMessage());
            }
        }
        if (host.startsWith("api.subscribe.")) {
            if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) return new MockResponse().setResponseCode(400);
            return new MockResponse().setHeader("Sec-WebSocket-Protocol", "graphql-transport-ws").withWebSocketUpgrade(subscriptions.listener());
        }
        if (host.startsWith("api.backend.")) {
            String body = request.getBody().readUtf8();
            if ("/graphql".equals(path) && "POST".equals(method)) {
                Object[] answer = graphql.handle(authorization, JsonParser.parseString(body).getAsJsonObject());
                return RestStandIn.json((Integer) answer[0], (JsonElement) answer[1]);
            }
            return rest.backend(method, path, authorization, body);
        }
        if (host.startsWith("vortexai.")) return rest.ai(method, path, authorization, request.getBody().readUtf8());
        if (host.startsWith("cloudfront.")) return rest.cdn(path, request.getHeader("Cookie"));
        if (host.contains(".s3") || host.startsWith("s3.") || host.startsWith("s3-")) return rest.s3(host, method, path);
        return new MockResponse().setResponseCode(404);
    }

    /** The commands of StandIns, reached through java types only so that every class loader can call them. */
    @Override public Object apply(Object[] command) {
        synchronized (store) { return command(command); }
    }

    private Object command(Object[] command) {
        try {
            switch ((String) command[0]) {
                case "reset":
                    store.reset(); cognito.reset(); graphql.reset();
                    return null;
                case "state":
                    return store.data().toString();
                case "requests":
                    return store.log();
                case "totp":
                    return cognito.totpCode((String) command[1]);
                case "subscribers":
                    return subscriptions.count((String) command[1]);
                case "device": {
                    {
                        JsonObject device = store.find("devices", d -> str(d, "mac").equals(command[1]) && str(d, "derivant").equals(command[2]));
                        if (device == null) throw new IllegalArgumentException("no device " + command[1] + "/" + command[2]);
                        device.addProperty((String) command[3], (Boolean) command[4]);
                        graphql.deviceEvent(device);
                    }
                    return null;
                }
                case "deviceIp": {
                    JsonObject device = store.find("devices", d -> str(d, "mac").equals(command[1]) && str(d, "derivant").equals(command[2]));
                    if (device == null) throw new IllegalArgumentException("no device " + command[1] + "/" + command[2]);
                    device.addProperty("ip", (String) command[3]);
                    graphql.deviceEvent(device);
                    return null;
                }
                case "nvrChannels": {
                    JsonObject first = store.find("devices", d -> str(d, "mac").equals(command[1]) && "nvrchannel".equals(str(d, "type")));
                    if (first == null) throw new IllegalArgumentException("no channel of NVR " + command[1]);
                    for (int channel = store.filter("devices", d -> str(d, "mac").equals(command[1]) && "nvrchannel".equals(str(d, "type"))).size() + 1;
                         channel <= (Integer) command[2]; channel++) {
                        JsonObject device = first.deepCopy();
                        device.addProperty("derivant", String.valueOf(channel));
                        device.addProperty("name", "Channel " + channel);
                        store.list("devices").add(device);
                    }
                    return null;
                }
                case "organization": {
                    {
                        JsonObject org = store.find("organizations", o -> str(o, "organizationID").equals(command[1]));
                        if (org == null) throw new IllegalArgumentException("no organisation " + command[1]);
                        if ("isFreePlan".equals(command[2])) {
                            org.addProperty("isFreePlan", (Boolean) command[3]);
                            JsonObject event = new JsonObject();
                            event.addProperty("isFreePlan", (Boolean) command[3]);
                            subscriptions.publish("subscribeOrganizationState", (String) command[1], event);
                        } else if (command[3] instanceof Boolean) {
                            org.addProperty((String) command[2], (Boolean) command[3]);
                        } else if (command[3] instanceof Number) {
                            org.addProperty((String) command[2], (Number) command[3]);
                        } else {
                            org.addProperty((String) command[2], (String) command[3]);
                        }
                    }
                    return null;
                }
                case "role": {
                    {
                        JsonObject org = store.find("organizations", o -> str(o, "organizationID").equals(command[1]));
                        String email = ((String) command[2]).toLowerCase(Locale.ROOT);
                        String sub = null;
                        for (JsonElement u : store.users()) if (email.equals(str(u.getAsJsonObject(), "email"))) sub = str(u.getAsJsonObject(), "sub");
                        boolean changed = false;
                        for (JsonElement m : org.getAsJsonArray("members")) {
                            if (str(m.getAsJsonObject(), "sub").equals(sub)) { m.getAsJsonObject().addProperty("role", (String) command[3]); changed = true; }
                        }
                        if (!changed) throw new IllegalArgumentException("no member " + email + " in " + command[1]);
                        JsonObject event = new JsonObject();
                        event.addProperty("reason", "role changed");
                        com.google.gson.JsonArray related = new com.google.gson.JsonArray();
                        related.add(sub);
                        event.add("relatedSubs", related);
                        subscriptions.publish("subscribeRoleChange", (String) command[1], event);
                    }
                    return null;
                }
                case "removeMember": {
                    JsonObject org = store.find("organizations", o -> str(o, "organizationID").equals(command[1]));
                    String email = ((String) command[2]).toLowerCase(Locale.ROOT);
                    String sub = null;
                    for (JsonElement u : store.users()) if (email.equals(str(u.getAsJsonObject(), "email"))) sub = str(u.getAsJsonObject(), "sub");
                    com.google.gson.JsonArray members = org == null ? new com.google.gson.JsonArray() : org.getAsJsonArray("members");
                    for (int i = 0; i < members.size(); i++) {
                        if (str(members.get(i).getAsJsonObject(), "sub").equals(sub)) { members.remove(i); return null; }
                    }
                    throw new IllegalArgumentException("no member " + email + " in " + command[1]);
                }
                case "stop":
                    timer.shutdownNow();
                    web.shutdown();
                    return null;
                default:
                    throw new IllegalArgumentException("unknown command " + command[0]);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
