// Stand-in for the backend's REST paths (device configuration through the cloud: /things/...,
// WebRTC signalling essentials, the audit log, the support desk's /zendesk/tickets), the AI service (vortexai.<domain>: /v1/deepsearch,
// /v1/research, /faceprofile_*, /userFeedback*), the CDN (cloudfront.<domain>: HLS playlists,
// segments, archive files, thumbnails behind the signed cookie the backend hands out) and the S3
// objects the app downloads (GET / HEAD with user metadata). Answers from Store; images are plain
// solid-colour PNGs made here. Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import static com.telvelia.vortex.stubs.CognitoStandIn.str;
import static com.telvelia.vortex.stubs.GraphQLStandIn.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class RestStandIn {
    private static final DateTimeFormatter AI_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss");

    private final Store store;
    private final CognitoStandIn cognito;

    RestStandIn(Store store, CognitoStandIn cognito) {
        this.store = store;
        this.cognito = cognito;
    }

    // ---- api.backend.<domain>: /things/..., /clients/..., /auditlog/...

    synchronized MockResponse backend(String method, String path, String authorization, String body) {
        String sub = cognito.subOf(authorization);
        store.log("rest " + method + " " + path);
        if ("POST".equals(method) && "/zendesk/tickets".equals(path)) {
            // the support desk's ticket endpoint: the form as sent (its requester named by email), answered with the ticket's id
            JsonObject ticket = JsonParser.parseString(body).getAsJsonObject();
            if (str(ticket, "subject") == null || str(ticket, "description") == null) return json(422, object("error", new JsonPrimitive("RecordInvalid")));
            ticket.addProperty("id", 1000 + store.list("tickets").size());
            store.list("tickets").add(ticket);
            return json(201, object("id", ticket.get("id")));
        }
        if (sub == null) return json(401, object("message", new JsonPrimitive("Unauthorized")));
        String[] p = path.split("\\?")[0].split("/");
        if (path.startsWith("/auditlog/")) {
            JsonObject entry = JsonParser.parseString(body).getAsJsonObject();
            entry.addProperty("action", p[2]);
            entry.addProperty("sub", sub);
            entry.addProperty("at", Instant.now().toString());
            store.list("auditLog").add(entry);
            return json(200, object("res", new JsonPrimitive("ok")));
        }
        if (p.length == 4 && "clients".equals(p[1]) && "signalingEssentials".equals(p[3])) {
            JsonObject cred = object("accessKeyId", new JsonPrimitive("ASIASTANDIN" + p[2].hashCode()), "secretAccessKey", new JsonPrimitive(UUID.randomUUID().toString()),
                    "sessionToken", new JsonPrimitive(UUID.randomUUID().toString()));
            return json(200, object("mqttCred", cred, "iceServers", store.data().getAsJsonObject("iot").get("iceServers"),
                    "expires", new JsonPrimitive(Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())));
        }
        if (p.length >= 4 && "things".equals(p[1])) {
            JsonObject device = store.find("devices", d -> str(d, "thingName").equals(p[2]));
            if (device == null || !isMember(str(device, "organizationID"), sub)) return json(404, object("message", new JsonPrimitive("not found")));
            if ("rtcsess".equals(p[3])) {
                return json(200, object("err", device.get("online").getAsBoolean() ? JsonNull.INSTANCE : new JsonPrimitive("device offline")));
            }
            String setting = String.join("/", java.util.Arrays.copyOfRange(p, 4, p.length));
            if (!device.get("online").getAsBoolean()) return json(200, status(5, "offline", JsonNull.INSTANCE));
            JsonObject iot = store.data().getAsJsonObject("iot");
            if (!iot.has(p[2])) iot.add(p[2], new JsonObject());
            JsonObject config = iot.getAsJsonObject(p[2]);
            if ("GET".equals(method)) {
                return config.has(setting) ? json(200, status(0, "ok", config.get(setting))) : json(200, status(4, "not supported", JsonNull.INSTANCE));
            }
            JsonObject params = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if ("system/general".equals(setting)) {
                // name and city live on the device record that the GraphQL stand-in serves
                for (JsonElement d : store.filter("devices", d -> str(d, "thingName").equals(p[2]) && (!params.has("derivant") || str(d, "derivant").equals(str(params, "derivant"))))) {
                    if (params.has("name")) d.getAsJsonObject().add("name", params.get("name"));
                    if (params.has("city")) d.getAsJsonObject().add("city", params.get("city"));
                }
            } else if ("reboot".equals(setting) || "restore".equals(setting) || "log/upload".equals(setting)) {
                store.list("deviceCommands").add(object("thingName", new JsonPrimitive(p[2]), "command", new JsonPrimitive(setting), "params", params));
            } else {
                JsonObject current = config.has(setting) ? config.getAsJsonObject(setting) : new JsonObject();
                for (String k : params.keySet()) current.add(k, params.get(k));
                config.add(setting, current);
            }
            return json(200, status(0, "ok", new JsonPrimitive("ok")));
        }
        return json(404, object("message", new JsonPrimitive("not found")));
    }

    // ---- vortexai.<domain>

    synchronized MockResponse ai(String method, String path, String authorization, String body) {
        String sub = cognito.subOf(authorization);
        store.log("ai " + method + " " + path.split("\\?")[0]);
        if (sub == null) return json(401, object("message", new JsonPrimitive("Unauthorized")));
        JsonObject ai = store.data().getAsJsonObject("ai");
        JsonObject in = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String route = path.split("\\?")[0];
        switch (route) {
            case "/v1/deepsearch": {
                JsonArray macs = in.getAsJsonArray("mac_list");
                long start = Instant.parse(str(in, "start")).toEpochMilli();
                long end = Instant.parse(str(in, "end")).toEpochMilli();
                int limit = in.has("limit") ? in.get("limit").getAsInt() : 60;
                JsonArray out = new JsonArray();
                for (JsonElement e : ai.getAsJsonArray("deepsearch")) {
                    JsonObject r = e.getAsJsonObject();
                    long at = r.get("first_time").getAsLong();
                    if (out.size() < limit && at >= start && at <= end && str(r, "obj_type").equals(str(in, "obj_type"))
                            && (macs == null || macs.size() == 0 || macs.contains(r.get("mac")))
                            && hasAttributes(r, in) && visible(str(r, "mac"), sub)) {
                        out.add(r);
                    }
                }
                return json(200, object("data", out));
            }
            case "/v1/research": {
                JsonObject target = null;
                for (JsonElement e : ai.getAsJsonArray("deepsearch")) {
                    if (str(e.getAsJsonObject(), "oid").equals(str(in, "target_oid")) && str(e.getAsJsonObject(), "mac").equals(str(in, "target_mac"))) target = e.getAsJsonObject();
                }
                if (target == null) return json(404, object("message", new JsonPrimitive("not found")));
                long start = aiTime(str(in, "search_start"));
                long end = aiTime(str(in, "search_end"));
                JsonArray macs = in.getAsJsonArray("search_mac_list");
                JsonArray out = new JsonArray();
                for (JsonElement e : ai.getAsJsonArray("deepsearch")) {
                    JsonObject r = e.getAsJsonObject();
                    long at = r.get("first_time").getAsLong();
                    if (r == target || !str(r, "obj_type").equals(str(target, "obj_type")) || at < start || at > end) continue;
                    if (macs != null && macs.size() > 0 && !macs.contains(r.get("mac"))) continue;
                    JsonObject thumb = r.getAsJsonObject("thumbnail_json").getAsJsonArray("Thumbnail").get(0).getAsJsonObject();
                    JsonArray v0 = new JsonArray();
                    v0.add(object("start_position", thumb.get("start_position"), "length", thumb.get("length"),
                            "thumbnail_end_time", new JsonPrimitive(Instant.ofEpochMilli(at).toString())));
                    out.add(object("first_time", r.get("first_time"), "mac", r.get("mac"), "obj_attribute", r.get("obj_attribute"), "obj_type", r.get("obj_type"),
                            "oid", r.get("oid"), "s3_key", thumb.get("s3_key"), "thumbnail_json", object("Thumbnail", v0),
                            "trajectory_points", r.get("trajectory_points")));
                }
                return json(200, object("data", out));
            }
            case "/faceprofile_grant":
                return json(200, object("statusCode", new JsonPrimitive(200), "body", object("AccessKeyId", new JsonPrimitive("ASIASTANDINFACE"),
                        "SecretAccessKey", new JsonPrimitive(UUID.randomUUID().toString()), "SessionToken", new JsonPrimitive(UUID.randomUUID().toString()))));
            case "/faceprofile_list": {
                String org = str(in.getAsJsonObject("profile_author"), "organization_id");
                if (!isMember(org, sub)) return json(403, object("message", new JsonPrimitive("access denied")));
                JsonArray out = new JsonArray();
                for (JsonElement e : ai.getAsJsonArray("faceProfiles")) if (org.equals(str(e.getAsJsonObject(), "organization_id"))) out.add(e);
                return json(200, object("statusCode", new JsonPrimitive(200), "body", out));
            }
            case "/faceprofile_search": {
                JsonArray macs = in.getAsJsonArray("target_mac_list");
                float min = in.has("min_score") ? in.get("min_score").getAsFloat() : 0f;
                JsonArray out = new JsonArray();
                for (JsonElement e : ai.getAsJsonArray("faceMatches")) {
                    JsonObject match = e.getAsJsonObject();
                    JsonObject source = match.getAsJsonObject("_source");
                    if (match.get("profile_id").getAsInt() != in.get("profile_id").getAsInt() || match.get("_score").getAsFloat() < min) continue;
                    if (macs != null && macs.size() > 0 && !macs.contains(source.get("mac"))) continue;
                    if (!visible(str(source, "mac"), sub)) continue;
                    long seen = source.getAsJsonArray("trajectory_points").get(0).getAsJsonObject().get("time").getAsLong();
                    if (in.has("start") && (seen < aiTime(str(in, "start")) || seen > aiTime(str(in, "end")))) continue;
                    JsonObject copy = match.deepCopy();
                    copy.remove("profile_id");
                    out.add(copy);
                }
                return json(200, object("statusCode", new JsonPrimitive(200), "body", out));
            }
            case "/userFeedback":
                ai.getAsJsonArray("feedback").add(object("eventID", in.get("eventID"), "thingName", in.get("thingName"), "sub", new JsonPrimitive(sub)));
                return json(200, new JsonObject());
            case "/userFeedbackStatus": {
                String query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
                String eventID = null, thingName = null;
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length < 2) continue;
                    String value = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                    if ("eventID".equals(kv[0])) eventID = value;
                    if ("thingName".equals(kv[0])) thingName = value;
                }
                boolean done = false;
                for (JsonElement e : ai.getAsJsonArray("feedback")) {
                    done |= str(e.getAsJsonObject(), "eventID").equals(eventID) && str(e.getAsJsonObject(), "thingName").equals(thingName);
                }
                return json(200, object("isFeedbacked", new JsonPrimitive(done)));
            }
            default:
                return json(404, object("message", new JsonPrimitive("not found")));
        }
    }

    /**
     * Whether a deep-search record has what the request asks for: every attribute it names (a list
     * matches when the record has one of its values), the plate number, and the kind of data the
     * tag wants (include_data: face, clean_license_plate).
     */
    private static boolean hasAttributes(JsonObject record, JsonObject request) {
        JsonObject wanted = request.has("attributes") ? request.getAsJsonObject("attributes") : new JsonObject();
        JsonObject has = record.get("obj_attribute").isJsonObject() ? record.getAsJsonObject("obj_attribute") : new JsonObject();
        JsonObject thumbnails = record.getAsJsonObject("thumbnail_json");
        for (String key : wanted.keySet()) {
            JsonElement value = wanted.get(key);
            if (value.isJsonNull()) continue;
            if ("include_data".equals(key)) {
                for (JsonElement data : value.getAsJsonArray()) {
                    String kind = "face".equals(data.getAsString()) ? "FaceThumbnail" : "LicenseThumbnail";
                    if (!thumbnails.has(kind) || thumbnails.get(kind).isJsonNull()) return false;
                }
                continue;
            }
            JsonArray recorded = new JsonArray();
            if (has.has(key) && has.get(key).isJsonArray()) recorded = has.getAsJsonArray(key);
            else if (has.has(key)) recorded.add(has.get(key));
            boolean any = false;
            for (JsonElement v : value.isJsonArray() ? value.getAsJsonArray() : JsonParser.parseString("[" + value + "]").getAsJsonArray()) {
                any |= recorded.contains(v);
            }
            if (!any) return false;
        }
        if (request.has("plate_number") && !request.get("plate_number").isJsonNull()) {
            JsonElement plates = thumbnails.get("LicenseThumbnail");
            if (plates == null || plates.isJsonNull()) return false;
            boolean any = false;
            for (JsonElement plate : plates.getAsJsonArray()) any |= str(plate.getAsJsonObject(), "PlateNumber").contains(str(request, "plate_number"));
            return any;
        }
        return true;
    }

    // ---- cloudfront.<domain>: device/<storageLocation>/<thingName>/...

    synchronized MockResponse cdn(String path, String cookie) {
        store.log("cdn " + path);
        String key = path.split("\\?")[0];
        if (!key.startsWith("/device/")) return new MockResponse().setResponseCode(403);
        String rest = key.substring("/device/".length());
        String objectKey = rest.substring(rest.indexOf('/') + 1);
        boolean signed = false;
        for (JsonElement e : store.list("cookies")) {
            JsonObject c = e.getAsJsonObject();
            // Access only needs the Cookie header to contain a stored signature and the key to
            // start with that cookie's prefix, and nothing is verified cryptographically or
            // expires, unlike CloudFront, which checks the signed cookie's signature and the
            // expiry in its policy.
            signed |= cookie != null && cookie.contains(str(c, "signature")) && objectKey.startsWith(str(c, "prefix"));
        }
        if (!signed) return new MockResponse().setResponseCode(403).setBody("<Error><Code>AccessDenied</Code></Error>");
        String lower = objectKey.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".m3u8")) {
            String playlist = HlsRecordings.playlist(store, objectKey);
            if (playlist == null) return new MockResponse().setResponseCode(404).setBody("<Error><Code>NoSuchKey</Code></Error>");
            return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist);
        }
        if (lower.endsWith(".ts")) {
            byte[] segment = HlsRecordings.segment(objectKey);
            if (segment == null) return new MockResponse().setResponseCode(404).setBody("<Error><Code>NoSuchKey</Code></Error>");
            return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody(new Buffer().write(segment));
        }
        if (lower.endsWith(".mp4")) {
            // Every .mp4 key gets the same short fixed body, whatever the archive, where the CDN
            // would send the stored file's bytes.
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            String name = objectKey.substring(objectKey.lastIndexOf('/') + 1);
            return new MockResponse().setHeader("Content-Type", "video/mp4").setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"")
                    .setBody(new Buffer().write(ftyp));
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
            // Any image key, .jpg included, gets a generated solid-colour PNG labelled image/png,
            // whereas the CDN passes on the stored object with its own content type.
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(objectKey.hashCode() | 0xff000000)));
        }
        return new MockResponse().setResponseCode(404);
    }

    // ---- <bucket>.s3.<region>.amazonaws.com (virtual-host style) or s3.<region>.amazonaws.com/<bucket>/...

    synchronized MockResponse s3(String host, String method, String path) {
        // Only the path is read: the query string, any Range header and any request signature are
        // ignored, and every method other than HEAD is answered as a GET, so a PUT or DELETE
        // changes nothing, unlike S3.
        String p = URLDecoder.decode(path.split("\\?")[0], StandardCharsets.UTF_8).substring(1);
        String bucket;
        if (host.startsWith("s3.") || host.startsWith("s3-")) {
            bucket = p.substring(0, p.indexOf('/'));
            p = p.substring(bucket.length() + 1);
        } else {
            bucket = host.substring(0, host.indexOf(".s3"));
        }
        String key = p;
        store.log("s3 " + method + " " + bucket + "/" + key);
        if (key.startsWith("alarm/")) {
            String alarmID = key.substring(key.lastIndexOf('/') + 1).replace(".json", "");
            JsonObject setting = store.find("alarmSettings", a -> str(a, "alarmID").equals(alarmID));
            if (setting == null) return s3Error(404, "NoSuchKey");
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(setting.get("settings").toString());
        }
        JsonObject entry = store.find("s3", o -> bucket.equals(str(o, "bucket")) && key.equals(str(o, "key")));
        if (entry == null) entry = uploadedByCamera(key);
        if (entry == null) return s3Error(404, "NoSuchKey");
        byte[] content;
        // Every object reports the same fixed Last-Modified, unlike S3, which gives the time the
        // object was stored.
        MockResponse response = new MockResponse().setHeader("Last-Modified", "Mon, 14 Dec 2026 08:00:00 GMT").setHeader("Content-Type", "image/png");
        if (entry.has("sprite")) {
            // the thumbnails of one minute: images one after another, their offsets in the "index" metadata
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            JsonArray offsets = new JsonArray();
            for (JsonElement colour : entry.getAsJsonArray("sprite")) {
                offsets.add(all.size());
                byte[] image = png(Integer.parseInt(colour.getAsString().substring(1), 16) | 0xff000000);
                all.write(image, 0, image.length);
            }
            content = all.toByteArray();
            JsonObject index = object("totalimage", new JsonPrimitive(offsets.size()), "timestamp", entry.get("timestamp"),
                    "interval", entry.get("interval"), "contentlen", new JsonPrimitive(content.length), "offset", offsets);
            response.setHeader("x-amz-meta-index", index.toString());
        } else {
            content = png(Integer.parseInt(str(entry, "image").substring(1), 16) | 0xff000000);
        }
        // S3's ETag of a single-part object is the MD5 of its bytes; the AWS SDK checks downloads against it
        response.setHeader("ETag", "\"" + okio.ByteString.of(content).md5().hex() + "\"");
        if ("HEAD".equals(method)) return response.setHeader("Content-Length", content.length);
        return response.setBody(new Buffer().write(content));
    }

    /**
     * What a recording camera has uploaded under its own folder (its thingName first): for
     * thumbnail/yyyy/MM/dd/HH/mm.jpg the sprite of that minute, one picture every 20 seconds; for any
     * other .jpg (latest, event, deep-search, access-control snapshots) one picture. Null otherwise.
     */
    private JsonObject uploadedByCamera(String key) {
        String thing = key.contains("/") ? key.substring(0, key.indexOf('/')) : "";
        JsonObject device = store.find("devices", d -> thing.equals(str(d, "thingName")));
        if (device == null || !device.get("recording").getAsBoolean() || !key.endsWith(".jpg")) return null;
        int colour = (thing.hashCode() & 0x7f7f7f) | 0x404040;
        java.util.regex.Matcher minute = SPRITE.matcher(key);
        if (!minute.matches()) return object("image", new JsonPrimitive(String.format(Locale.ROOT, "#%06X", colour)));
        JsonArray sprite = new JsonArray();
        for (int i = 0; i < 3; i++) sprite.add(String.format(Locale.ROOT, "#%06X", (colour + i * 0x101010) & 0xffffff));
        return object("sprite", sprite, "interval", new JsonPrimitive(20),
                "timestamp", new JsonPrimitive(minute.group(1) + minute.group(2) + minute.group(3) + "-" + minute.group(4) + minute.group(5) + "00"));
    }

    private static final java.util.regex.Pattern SPRITE = java.util.regex.Pattern.compile(".*/thumbnail/(\\d{4})/(\\d{2})/(\\d{2})/(\\d{2})/(\\d{2})\\.jpg");

    // ---- helpers

    private boolean isMember(String organizationID, String sub) {
        JsonObject org = store.find("organizations", o -> str(o, "organizationID").equals(organizationID));
        if (org == null) return false;
        for (JsonElement m : org.getAsJsonArray("members")) if (sub.equals(str(m.getAsJsonObject(), "sub"))) return true;
        return false;
    }

    private boolean visible(String mac, String sub) {
        String plain = mac.contains("_") ? mac.substring(0, mac.indexOf('_')) : mac;
        JsonObject device = store.find("devices", d -> str(d, "mac").equals(plain));
        return device != null && isMember(str(device, "organizationID"), sub);
    }

    private static long aiTime(String text) {
        return LocalDateTime.parse(text, AI_TIME).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private static JsonObject status(int code, String text, JsonElement info) {
        return object("statusCode", new JsonPrimitive(code), "statusString", new JsonPrimitive(text), "info", info);
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse s3Error(int code, String name) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + name + "</Code><Message>" + name + "</Message></Error>");
    }

    /** A small solid-colour PNG: the placeholder picture of a camera image. */
    static byte[] png(int argb) {
        BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 18; y++) for (int x = 0; x < 32; x++) image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
