// Stand-in for the backend's GraphQL subscription endpoint (wss://api.subscribe.<domain>/graphql,
// graphql-transport-ws protocol) that the app's SubscribeHelper opens through Apollo: it accepts the
// connection with a token of the sign-in stand-in and sends a "next" message to every subscriber of a
// field when the data it watches changes. Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import static com.telvelia.vortex.stubs.CognitoStandIn.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Subscriptions {
    private static final Pattern ROOT_FIELD = Pattern.compile("\\{\\s*([A-Za-z_][A-Za-z0-9_]*)");

    private static final class Subscriber {
        final WebSocket socket; final String id; final String field; final String sub;
        Subscriber(WebSocket socket, String id, String field, String sub) { this.socket = socket; this.id = id; this.field = field; this.sub = sub; }
    }

    private final Store store;
    private final CognitoStandIn cognito;
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    Subscriptions(Store store, CognitoStandIn cognito) {
        this.store = store;
        this.cognito = cognito;
    }

    int count(String field) {
        int n = 0;
        for (Subscriber s : subscribers) if (s.field.equals(field)) n++;
        return n;
    }

    /** Sends the event to each subscriber of the field who belongs to the organisation. */
    void publish(String field, String organizationID, JsonObject event) {
        store.log("event " + field);
        for (Subscriber s : subscribers) {
            if (!s.field.equals(field) || !isMember(organizationID, s.sub)) continue;
            JsonObject data = new JsonObject();
            data.add(field, event);
            JsonObject payload = new JsonObject();
            payload.add("data", data);
            JsonObject message = new JsonObject();
            message.addProperty("id", s.id);
            message.addProperty("type", "next");
            message.add("payload", payload);
            s.socket.send(message.toString());
        }
    }

    WebSocketListener listener() {
        return new WebSocketListener() {
            private String sub;

            @Override public void onMessage(WebSocket socket, String text) {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                // Any type other than connection_init, ping, subscribe and complete is ignored
                // here, while the graphql-transport-ws protocol closes the socket with 4400.
                String type = str(message, "type");
                if ("connection_init".equals(type)) {
                    JsonObject payload = message.has("payload") && message.get("payload").isJsonObject() ? message.getAsJsonObject("payload") : new JsonObject();
                    // A second connection_init only reads the token again here, where the protocol
                    // closes the socket with 4429.
                    sub = cognito.subOf(str(payload, "authorization"));
                    if (sub == null) { socket.close(4401, "Unauthorized"); return; }
                    socket.send("{\"type\":\"connection_ack\"}");
                } else if ("ping".equals(type)) {
                    socket.send("{\"type\":\"pong\"}");
                } else if ("subscribe".equals(type)) {
                    if (sub == null) { socket.close(4401, "Unauthorized"); return; }
                    Matcher m = ROOT_FIELD.matcher(String.valueOf(str(message.getAsJsonObject("payload"), "query")));
                    if (!m.find()) { socket.close(4400, "No operation"); return; }
                    // A subscribe whose id is already in use on this socket adds a second
                    // subscriber here, where the protocol closes the socket with 4409.
                    subscribers.add(new Subscriber(socket, str(message, "id"), m.group(1), sub));
                    store.log("subscribe " + m.group(1));
                } else if ("complete".equals(type)) {
                    subscribers.removeIf(s -> s.socket == socket && s.id.equals(str(message, "id")));
                }
            }

            @Override public void onClosing(WebSocket socket, int code, String reason) {
                subscribers.removeIf(s -> s.socket == socket);
                socket.close(1000, null);
            }

            @Override public void onFailure(WebSocket socket, Throwable t, Response response) {
                subscribers.removeIf(s -> s.socket == socket);
            }
        };
    }

    private boolean isMember(String organizationID, String sub) {
        JsonObject org = store.find("organizations", o -> str(o, "organizationID").equals(organizationID));
        if (org == null) return false;
        for (JsonElement m : org.getAsJsonArray("members")) if (sub.equals(str(m.getAsJsonObject(), "sub"))) return true;
        return false;
    }
}
