// Stand-in for the cloud backend's GraphQL endpoint (POST /graphql with {query, variables}) that the
// app's Backend class calls. It finds the operation by its root field name in the query text, answers
// from the in-memory data of Store, changes that data on mutations (publishing subscription events),
// and refuses with the backend's own error messages ("access denied", "invalid license", ...).
// A plain stand-in for a server that commands cameras, not a rebuild of it.
package com.telvelia.vortex.stubs;

import static com.telvelia.vortex.stubs.CognitoStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GraphQLStandIn {
    /** An error the backend reports in errors[0].message. */
    static final class Failure extends RuntimeException {
        Failure(String message) { super(message); }
    }

    /**
     * The operation name is the first identifier after an opening brace. An aliased root field
     * therefore gives its alias, and that alias falls through to the FieldUndefined error. A query
     * with several root fields also gets an answer for the first one only. A GraphQL server
     * resolves each selected root field by its real name and answers all of them.
     */
    private static final Pattern ROOT_FIELD = Pattern.compile("\\{\\s*([A-Za-z_][A-Za-z0-9_]*)");
    /**
     * This matches only a literal number written after "limit:" in the query text. A limit passed
     * through a variable such as $limit is never read, so paging falls back to 100, whereas
     * GraphQL would use the variable's value.
     */
    private static final Pattern LIMIT = Pattern.compile("limit:\\s*(\\d+)");
    /** Operations that answer without a signed-in user. */
    private static final Set<String> OPEN = Set.of("querySSOProvider", "queryUserMFA");
    /** Operations that an organisation with an invalid licence may still use. */
    private static final Set<String> LICENCE_FREE = Set.of("listMyOrganization", "listUserOfOrganizationV2", "queryUserPolicy",
            "queryUserMFA", "setUserMFA", "querySSOProvider", "startWorkingInOrganization", "createPushNotificationToken",
            "deletePushNotificationToken", "updateMyOrganizationUsername", "deleteAccount", "createOrganization",
            "listCloudStorageConfig", "listSIOfOrganization", "setMySnoozeUntil", "removeMySnoozeUntil");

    private final Store store;
    private final CognitoStandIn cognito;
    private final Subscriptions subscriptions;
    private final ScheduledExecutorService timer;
    private final Map<String, String> workingOrganization = new HashMap<>();

    GraphQLStandIn(Store store, CognitoStandIn cognito, Subscriptions subscriptions, ScheduledExecutorService timer) {
        this.store = store;
        this.cognito = cognito;
        this.subscriptions = subscriptions;
        this.timer = timer;
    }

    synchronized void reset() { workingOrganization.clear(); }

    /** The HTTP status and JSON body for one POST /graphql. */
    synchronized Object[] handle(String authorization, JsonObject request) {
        String query = str(request, "query");
        Matcher m = ROOT_FIELD.matcher(query == null ? "" : query);
        if (!m.find()) return new Object[] {400, error("no operation in query", null)};
        String field = m.group(1);
        JsonObject vars = request.has("variables") && request.get("variables").isJsonObject() ? request.getAsJsonObject("variables") : new JsonObject();
        String sub = cognito.subOf(authorization);
        store.log("graphql " + field);
        if (sub == null && !OPEN.contains(field)) {
            JsonObject body = error("Valid authorization header not provided.", null);
            body.getAsJsonArray("errors").get(0).getAsJsonObject().addProperty("errorType", "UnauthorizedException");
            return new Object[] {401, body};
        }
        try {
            JsonElement result = run(field, query, vars, sub);
            JsonObject data = new JsonObject();
            data.add(field, result == null ? JsonNull.INSTANCE : result);
            JsonObject body = new JsonObject();
            body.add("data", data);
            return new Object[] {200, body};
        } catch (Failure f) {
            return new Object[] {200, error(f.getMessage(), field)};
        }
    }

    private JsonElement run(String field, String query, JsonObject v, String sub) {
        switch (field) {
            // ---- organisation, users, policy, sign-in helpers
            case "listMyOrganization": {
                JsonArray items = new JsonArray();
                for (JsonElement e : store.list("organizations")) {
                    JsonObject org = e.getAsJsonObject();
                    JsonObject member = member(org, sub);
                    if (member == null) continue;
                    JsonObject item = new JsonObject();
                    for (String k : new String[] {"inviterEmail", "onBoard", "username", "snoozeUntil"}) item.add(k, member.get(k));
                    for (String k : new String[] {"organizationID", "organizationName", "poolLicenseExpire", "beginLicenseInvalid", "licensePhase",
                            "isFreePlan", "storageLocation", "isRequiredMFA"}) item.add(k, org.get(k));
                    items.add(item);
                }
                return items("items", items);
            }
            case "listUserOfOrganizationV2": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                JsonArray items = new JsonArray();
                for (JsonElement e : org.getAsJsonArray("members")) {
                    JsonObject member = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("email", str(userBySub(str(member, "sub")), "email"));
                    item.add("role", member.get("role"));
                    item.add("username", member.get("username"));
                    items.add(item);
                }
                return items("items", items);
            }
            case "queryUserPolicy": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                String id = str(org, "organizationID");
                StringBuilder policy = new StringBuilder();
                JsonObject policies = store.data().getAsJsonObject("policies");
                for (String role : policies.keySet()) {
                    for (JsonElement rule : policies.getAsJsonArray(role)) {
                        JsonArray r = rule.getAsJsonArray();
                        // the app's casbin keyMatch takes '*' only as a trailing wildcard: a rule with '*' inside
                        // its object is written once for each of the organisation's device groups
                        String object = r.get(0).getAsString();
                        List<String> objects = new ArrayList<>();
                        if (object.indexOf('*') < 0 || object.indexOf('*') == object.length() - 1) objects.add(object);
                        else for (JsonElement g : store.filter("deviceGroups", d -> id.equals(str(d, "organizationID")))) objects.add(object.replace("*", str(g.getAsJsonObject(), "id")));
                        for (String o : objects) policy.append("p, ").append(role).append(", ").append(id).append(", ").append(o)
                                .append(", ").append(r.get(1).getAsString()).append('\n');
                    }
                }
                for (JsonElement e : org.getAsJsonArray("members")) {
                    JsonObject member = e.getAsJsonObject();
                    policy.append("g, ").append(str(member, "sub")).append(", ").append(str(member, "role").toLowerCase(Locale.ROOT))
                            .append(", ").append(id).append('\n');
                }
                return new JsonPrimitive(policy.toString());
            }
            case "queryUserMFA": {
                JsonObject mfa = store.data().getAsJsonObject("mfa");
                String email = str(v, "email") == null ? "" : str(v, "email").toLowerCase(Locale.ROOT);
                return object("enableMFA", new JsonPrimitive(mfa.has(email) && mfa.get(email).getAsBoolean()));
            }
            case "setUserMFA":
                store.data().getAsJsonObject("mfa").addProperty(str(userBySub(sub), "email"), v.get("enableMFA").getAsBoolean());
                return object("res", new JsonPrimitive(true));
            case "querySSOProvider": {
                String email = str(v, "email");
                String domain = email == null ? "" : email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT);
                JsonObject provider = store.find("ssoProviders", p -> domain.equals(str(p, "domain")) && str(p, "vendorName").equals(str(v, "vendorName")));
                return object("provider", provider == null ? JsonNull.INSTANCE : provider.get("provider"));
            }
            case "startWorkingInOrganization": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                member(org, sub).addProperty("onBoard", true);
                workingOrganization.put(sub, str(org, "organizationID"));
                return object("res", new JsonPrimitive(true));
            }
            case "updateMyOrganizationUsername":
                member(organization(str(v, "organizationID"), sub, field), sub).addProperty("username", str(v, "username"));
                return new JsonPrimitive(str(v, "username"));
            case "createPushNotificationToken":
            case "deletePushNotificationToken": {
                JsonArray tokens = store.list("pushTokens");
                for (int i = tokens.size() - 1; i >= 0; i--) {
                    if (str(v, "token").equals(str(tokens.get(i).getAsJsonObject(), "token"))) tokens.remove(i);
                }
                if (field.startsWith("create")) {
                    JsonObject token = new JsonObject();
                    token.addProperty("sub", sub);
                    token.addProperty("platform", str(v, "platform"));
                    token.addProperty("token", str(v, "token"));
                    tokens.add(token);
                }
                return new JsonPrimitive("ok");
            }
            case "setMySnoozeUntil":
            case "removeMySnoozeUntil": {
                JsonObject member = member(organization(str(v, "organizationID"), sub, field), sub);
                member.add("snoozeUntil", field.startsWith("set") ? v.get("snoozeUntil") : JsonNull.INSTANCE);
                return null;
            }
            case "createOrganization": {
                String name = str(v, "name");
                if (name == null || name.isBlank() || name.length() > 64 || !name.matches("[\\p{L}\\p{N} .,&'()_-]+")) {
                    throw new Failure("invalid organization format");
                }
                JsonObject org = new JsonObject();
                String id = "org-" + UUID.randomUUID().toString().substring(0, 8);
                org.addProperty("organizationID", id);
                org.addProperty("organizationName", name);
                org.add("isFreePlan", v.get("isFreePlan"));
                org.add("storageLocation", v.has("storageLocation") && !v.get("storageLocation").isJsonNull() ? v.get("storageLocation") : new JsonPrimitive("us"));
                org.addProperty("isRequiredMFA", false);
                org.add("poolLicenseExpire", JsonNull.INSTANCE);
                org.add("beginLicenseInvalid", JsonNull.INSTANCE);
                org.add("licensePhase", JsonNull.INSTANCE);
                org.addProperty("deviceLimit", v.get("isFreePlan").getAsBoolean() ? 2 : 50);
                org.addProperty("deviceGroupLimit", 10);
                JsonObject member = new JsonObject();
                member.addProperty("sub", sub);
                member.addProperty("role", "OWNER");
                member.addProperty("username", str(userBySub(sub), "name"));
                member.addProperty("onBoard", true);
                member.add("inviterEmail", JsonNull.INSTANCE);
                member.add("snoozeUntil", JsonNull.INSTANCE);
                JsonArray members = new JsonArray();
                members.add(member);
                org.add("members", members);
                store.list("organizations").add(org);
                JsonObject out = new JsonObject();
                out.addProperty("id", id);
                out.addProperty("name", name);
                out.add("isFreePlan", v.get("isFreePlan"));
                return out;
            }
            case "deleteAccount": {
                for (JsonElement e : store.list("organizations")) {
                    JsonObject org = e.getAsJsonObject();
                    JsonObject member = member(org, sub);
                    if (member == null || !"OWNER".equals(str(member, "role"))) continue;
                    String id = str(org, "organizationID");
                    if (store.find("devices", d -> id.equals(str(d, "organizationID"))) != null) throw new Failure("organization has devices");
                    if (org.getAsJsonArray("members").size() > 1) throw new Failure("organization has other users");
                }
                for (JsonElement e : store.list("organizations")) {
                    JsonArray members = e.getAsJsonObject().getAsJsonArray("members");
                    for (int i = members.size() - 1; i >= 0; i--) if (sub.equals(str(members.get(i).getAsJsonObject(), "sub"))) members.remove(i);
                }
                store.users().remove(userBySub(sub));
                return new JsonPrimitive("ok");
            }
            case "listSIOfOrganization": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                return items("items", store.filter("siServices", s -> id.equals(str(s, "organizationID"))));
            }
            case "grantExternalServiceAPIToken":
                working(sub, field);
                return object("token", new JsonPrimitive(UUID.randomUUID().toString()), "encoderToken", new JsonPrimitive(UUID.randomUUID().toString()));
            case "listCloudStorageConfig":
                return items("items", store.list("cloudStorage"));

            // ---- sites and devices
            case "listDeviceGroups": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                JsonArray items = new JsonArray();
                for (JsonElement e : store.filter("deviceGroups", g -> id.equals(str(g, "organizationID")))) {
                    items.add(object("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
                }
                JsonObject out = items("items", items);
                out.add("nextToken", JsonNull.INSTANCE);
                return out;
            }
            case "createDeviceGroup": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                String id = str(org, "organizationID");
                allow(org, sub, "/org/group", "create");
                if (store.filter("deviceGroups", g -> id.equals(str(g, "organizationID"))).size() >= org.get("deviceGroupLimit").getAsInt()) {
                    throw new Failure("reach create device group limit");
                }
                JsonObject group = new JsonObject();
                group.addProperty("id", "grp-" + UUID.randomUUID().toString().substring(0, 8));
                group.add("name", v.get("name"));
                group.addProperty("organizationID", id);
                group.add("location", v.has("location") ? v.get("location") : JsonNull.INSTANCE);
                store.list("deviceGroups").add(group);
                return object("id", group.get("id"), "name", group.get("name"), "organizationID", group.get("organizationID"));
            }
            case "deleteDeviceGroup": {
                JsonObject group = store.find("deviceGroups", g -> str(g, "id").equals(str(v, "id")));
                if (group == null) throw new Failure("not found");
                JsonObject org = organization(str(group, "organizationID"), sub, field);
                allow(org, sub, "/org/group/" + str(group, "id"), "delete");
                if (store.find("devices", d -> str(group, "id").equals(str(d, "deviceGroupID"))) != null) throw new Failure("organization has devices");
                store.list("deviceGroups").remove(group);
                return object("id", group.get("id"), "name", group.get("name"), "organizationID", group.get("organizationID"));
            }
            case "listDeviceInfoOfOrganization": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                JsonObject out = items("items", store.filter("devices", d -> id.equals(str(d, "organizationID"))));
                out.add("nextToken", JsonNull.INSTANCE);
                return out;
            }
            case "getDeviceInfo": {
                String derivant = str(v, "derivant");
                JsonArray items = new JsonArray();
                for (JsonElement e : store.filter("devices", d -> str(d, "mac").equals(str(v, "mac"))
                        && (derivant == null || derivant.isEmpty() || derivant.equals(str(d, "derivant"))))) {
                    if (member(organization(str(e.getAsJsonObject(), "organizationID")), sub) != null) items.add(e);
                }
                if (items.size() == 0) throw new Failure("not found");
                return items("items", items);
            }
            case "createDevice": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                String mac = str(v, "mac") == null ? "" : str(v, "mac").toUpperCase(Locale.ROOT);
                if (!mac.matches("[0-9A-F]{12}")) throw new Failure("invalid mac");
                JsonObject group = store.find("deviceGroups", g -> str(g, "id").equals(str(v, "deviceGroupID")));
                if (group == null || !str(group, "organizationID").equals(str(org, "organizationID"))) throw new Failure("not found");
                allow(org, sub, "/org/group/" + str(group, "id") + "/device", "create");
                if (store.find("devices", d -> mac.equals(str(d, "mac"))) != null) throw new Failure("already added");
                JsonObject unclaimed = store.find("unclaimedDevices", d -> mac.equals(str(d, "mac")));
                if (unclaimed == null) throw new Failure("not found");
                String orgId = str(org, "organizationID");
                if (store.filter("devices", d -> orgId.equals(str(d, "organizationID"))).size() >= org.get("deviceLimit").getAsInt()) {
                    throw new Failure("reached limit");
                }
                store.list("unclaimedDevices").remove(unclaimed);
                JsonObject device = unclaimed.deepCopy();
                device.addProperty("derivant", "none");
                device.addProperty("organizationID", orgId);
                device.add("deviceGroupID", group.get("id"));
                device.addProperty("name", str(v, "name") == null ? mac : str(v, "name"));
                device.add("city", v.has("city") ? v.get("city") : JsonNull.INSTANCE);
                device.addProperty("online", true);
                device.addProperty("recording", true);
                device.addProperty("fwUpgradeState", 0);
                device.addProperty("wizardFinished", false);
                store.list("devices").add(device);
                deviceEvent(device);
                return device;
            }
            case "batchMoveDeviceToGroup":
            case "batchDeleteDevice": {
                boolean move = field.startsWith("batchMove");
                JsonObject group = move ? store.find("deviceGroups", g -> str(g, "id").equals(str(v, "deviceGroupID"))) : null;
                if (move && group == null) throw new Failure("not found");
                JsonArray failed = new JsonArray();
                for (JsonElement e : v.getAsJsonArray("items")) {
                    JsonObject key = e.getAsJsonObject();
                    JsonObject device = store.find("devices", d -> str(d, "mac").equals(str(key, "mac")) && str(d, "derivant").equals(str(key, "derivant")));
                    String reason = null;
                    if (device == null) reason = "not found";
                    else if (member(organization(str(device, "organizationID")), sub) == null) reason = "outside organization";
                    else if (move && !str(group, "organizationID").equals(str(device, "organizationID"))) reason = "not found";
                    else if (!can(organization(str(device, "organizationID")), sub,
                            "/org/group/" + (move ? str(group, "id") : str(device, "deviceGroupID")) + "/device", move ? "update" : "delete")) {
                        reason = "access denied";
                    }
                    if (reason != null) {
                        failed.add(object("mac", key.get("mac"), "derivant", key.get("derivant"), "reason", new JsonPrimitive(reason)));
                    } else if (move) {
                        device.add("deviceGroupID", group.get("id"));
                        deviceEvent(device);
                    } else {
                        store.list("devices").remove(device);
                        JsonObject unclaimed = new JsonObject();
                        for (String k : new String[] {"mac", "type", "model", "modelType", "firmware", "thingName"}) unclaimed.add(k, device.get(k));
                        if ("none".equals(str(device, "derivant"))) store.list("unclaimedDevices").add(unclaimed);
                    }
                }
                return object("res", new JsonPrimitive(failed.size() == 0), "failedItems", failed);
            }
            case "queryOutdatedFirmwareDevice": {
                String id = str(organization(str(v, "orgID"), sub, field), "organizationID");
                JsonObject firmware = store.data().getAsJsonObject("firmware");
                return store.filter("devices", d -> id.equals(str(d, "organizationID")) && firmware.has(str(d, "model"))
                        && !str(firmware.getAsJsonObject(str(d, "model")), "targetVersion").equals(str(d, "firmware")));
            }
            case "queryFirmwareVersion": {
                JsonObject device = device(v.getAsJsonObject("device"), sub, field);
                JsonObject target = store.data().getAsJsonObject("firmware").getAsJsonObject(str(device, "model"));
                // "none": no newer firmware (the app's firmware screen and force update read it so)
                boolean newer = target != null && !target.get("targetVersion").equals(device.get("firmware"));
                return object("currentVersion", device.get("firmware"), "targetVersion", newer ? target.get("targetVersion") : new JsonPrimitive("none"),
                        "releaseNote", target == null ? new JsonPrimitive("") : target.get("releaseNote"));
            }
            case "upgradeFirmware": {
                JsonObject device = device(v.getAsJsonObject("device"), sub, field);
                allow(organization(str(device, "organizationID")), sub, "/org/group/" + str(device, "deviceGroupID") + "/device/firmware", "update");
                if (!device.get("online").getAsBoolean()) throw new Failure("device offline");
                JsonObject target = store.data().getAsJsonObject("firmware").getAsJsonObject(str(device, "model"));
                // the device reports its OTA state while it downloads and installs (non-zero), then 0 and the new version
                later(200, () -> { if (holds("devices", device)) { device.addProperty("fwUpgradeState", 1); deviceEvent(device); } });
                later(400, () -> { if (holds("devices", device)) { device.addProperty("fwUpgradeState", 2); deviceEvent(device); } });
                later(600, () -> {
                    if (!holds("devices", device)) return;
                    device.addProperty("fwUpgradeState", 0);
                    if (target != null) device.add("firmware", target.get("targetVersion"));
                    deviceEvent(device);
                });
                return new JsonPrimitive(true);
            }
            case "getNvrRelayInfo": {
                JsonObject device = store.find("devices", d -> str(d, "thingName").equals(str(v, "thingName")) && "nvr".equals(str(d, "type")));
                if (device == null) throw new Failure("not found");
                organization(str(device, "organizationID"), sub, field);
                if (!device.get("online").getAsBoolean()) throw new Failure("device offline");
                return object("proxyServerAddress", new JsonPrimitive("relay." + str(device, "thingName").toLowerCase(Locale.ROOT) + ".camcloud.example:443"),
                        "proxyDomain", new JsonPrimitive("relay.camcloud.example"), "traceId", new JsonPrimitive(UUID.randomUUID().toString()));
            }
            case "grantDeviceToken": {
                for (JsonElement e : v.getAsJsonArray("deviceList")) device(e.getAsJsonObject(), sub, field);
                return object("credential", credential());
            }
            case "grantDeviceControlToken": {
                JsonObject device = device(v.getAsJsonObject("device"), sub, field);
                allow(organization(str(device, "organizationID")), sub, "/org/group/" + str(device, "deviceGroupID") + "/device/live", "read");
                return object("clientId", new JsonPrimitive("client-" + UUID.randomUUID()), "mqttCred", credential());
            }
            case "getCloudBackupCookie": {
                device(object("thingName", v.get("thingName"), "derivant", JsonNull.INSTANCE), sub, field);
                return object("cookie", new JsonPrimitive(cookie(str(v, "thingName") + "/recbackup/")), "err", JsonNull.INSTANCE);
            }
            case "getTimeline": {
                device(object("thingName", v.get("thingName"), "derivant", JsonNull.INSTANCE), sub, field);
                JsonObject timeline = store.find("timelines", t -> str(t, "thingName").equals(str(v, "thingName")) && str(t, "date").equals(str(v, "date")));
                return object("id", new JsonPrimitive(str(v, "thingName") + "/" + str(v, "date")),
                        "segments", timeline == null ? new JsonArray() : timeline.get("segments"));
            }

            // ---- messages
            case "queryMessage": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                JsonObject filter = filter(v);
                JsonArray matched = new JsonArray();
                store.filter("messages", msg -> id.equals(str(msg, "organizationID")) && matches(msg, filter)).asList().stream()
                        .sorted((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()))
                        .forEach(matched::add);  // newest first
                Matcher limitMatcher = LIMIT.matcher(query);
                int limit = limitMatcher.find() ? Integer.parseInt(limitMatcher.group(1)) : 100;
                int from = str(v, "nextToken") == null || str(v, "nextToken").isEmpty() ? 0 : Integer.parseInt(str(v, "nextToken"));
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(matched.size(), from + limit); i++) page.add(matched.get(i));
                JsonObject out = items("items", page);
                out.addProperty("totalCount", matched.size());
                out.add("nextToken", from + limit < matched.size() ? new JsonPrimitive(String.valueOf(from + limit)) : JsonNull.INSTANCE);
                return out;
            }
            case "getMessage": {
                JsonObject source = v.getAsJsonObject("source");
                JsonObject msg = store.find("messages", m2 -> str(m2, "eventID").equals(str(v, "eventID"))
                        && str(m2.getAsJsonObject("source"), "thingName").equals(str(source, "thingName")));
                if (msg == null) throw new Failure("not found");
                organization(str(msg, "organizationID"), sub, field);
                return msg;
            }

            // ---- archives
            case "queryArchiveV2": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                return items("items", store.filter("archives", a -> id.equals(str(a, "organizationID"))));
            }
            case "createArchiveV2": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                JsonObject device = device(object("thingName", v.get("thingName"), "derivant", v.get("derivant")), sub, field);
                allow(org, sub, "/org/group/" + str(device, "deviceGroupID") + "/device/archive", "create");
                boolean nvr = !"camera".equals(str(device, "type"));
                int busy = store.filter("archives", a -> str(a, "thingName").equals(str(device, "thingName"))
                        && ("START_ARCHIVE".equals(str(a, "status")) || "UPLOADING".equals(str(a, "status")))).size();
                if (busy >= (nvr ? 2 : 5)) throw new Failure(nvr ? "nvr archive concurrency limit" : "camera archive concurrency limit");
                JsonObject archive = new JsonObject();
                String now = now();
                archive.addProperty("organizationID", str(org, "organizationID"));
                for (String k : new String[] {"thingName", "derivant", "creatorEmail", "creatorNickname", "startAt", "endAt", "quality", "source"}) archive.add(k, v.get(k));
                archive.add("filename", v.get("fileName"));
                archive.addProperty("createdAt", now);
                archive.addProperty("updatedAt", now);
                archive.addProperty("owner", sub);
                archive.addProperty("status", "START_ARCHIVE");
                long seconds = Math.max(0, instant(str(v, "endAt")).getEpochSecond() - instant(str(v, "startAt")).getEpochSecond());
                archive.addProperty("videoLength", seconds);
                archive.addProperty("videoSize", 0);
                archive.addProperty("cloudSize", 0);
                archive.addProperty("taskArn", "task-" + UUID.randomUUID().toString().substring(0, 8));
                archive.addProperty("id", "arc-" + UUID.randomUUID().toString().substring(0, 8));
                archive.add("sharedToken", JsonNull.INSTANCE);
                store.list("archives").add(archive);
                archiveEvent(archive);
                // the camera uploads the clip, then the cloud makes the HLS playlist; sizes in KB (about 35 KB a second)
                later(200, () -> archiveStep(archive, "UPLOADING", 0));
                later(400, () -> archiveStep(archive, "UPLOAD_DONE", seconds * 35));
                later(600, () -> archiveStep(archive, "HLS_READY", seconds * 35));
                return object("archive", archive, "res", new JsonPrimitive(true));
            }
            case "genMp4": {
                JsonObject archive = archive(str(v, "thingName"), str(v, "createdAt"), sub, field);
                if (!"HLS_READY".equals(str(archive, "status")) && !"MP4_READY".equals(str(archive, "status"))) throw new Failure("archive not ready");
                archiveStep(archive, "GEN_MP4", archive.get("videoSize").getAsLong());
                later(300, () -> archiveStep(archive, "MP4_READY", archive.get("videoSize").getAsLong()));
                return object("res", new JsonPrimitive(true));
            }
            case "deleteArchive": {
                // the query text wraps the one {createdAt, thingName} pair of its variables in the input list
                JsonObject archive = archive(str(v, "thingName"), str(v, "createdAt"), sub, field);
                if (!sub.equals(str(archive, "owner"))) allow(organization(str(archive, "organizationID")), sub, "/org/group/*/device/archive", "delete");
                store.list("archives").remove(archive);
                return object("res", new JsonPrimitive(true));
            }
            case "switchArchiveSharing": {
                JsonObject archive = archive(str(v, "thingName"), str(v, "createdAt"), sub, field);
                archive.add("sharedToken", v.get("enable").getAsBoolean() ? new JsonPrimitive(UUID.randomUUID().toString()) : JsonNull.INSTANCE);
                return new JsonPrimitive(v.get("enable").getAsBoolean() ? str(archive, "sharedToken") : "");
            }
            case "getArchiveCookie": {
                JsonObject archive = archive(str(v, "thingName"), str(v, "createAt"), sub, field);
                return object("cookie", new JsonPrimitive(cookie(str(archive, "thingName") + "/")), "err", JsonNull.INSTANCE);
            }

            // ---- snooze rules, alarm settings, webhooks
            case "snoozeRules": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                return store.filter("snoozeRules", r -> id.equals(str(r, "organizationID")) && ("everyone".equals(str(r, "snoozeFor")) || sub.equals(str(r, "ownerSub"))));
            }
            case "createSnoozeRule": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                JsonObject device = device(v.getAsJsonObject("device"), sub, field);
                if ("everyone".equals(str(v, "snoozeFor"))) {
                    allow(org, sub, "/org/group/" + str(device, "deviceGroupID") + "/device/snoozerule/everyone", "create");
                }
                JsonObject rule = new JsonObject();
                rule.add("organizationID", v.get("organizationID"));
                rule.addProperty("id", "snz-" + UUID.randomUUID().toString().substring(0, 8));
                for (String k : new String[] {"device", "messageTypeID", "eventType", "ruleName", "snoozeFor", "snoozeUntil", "editorEmail"}) rule.add(k, v.get(k));
                rule.addProperty("ownerSub", sub);
                store.list("snoozeRules").add(rule);
                return object("id", rule.get("id"));
            }
            case "updateSnoozeRule":
            case "deleteSnoozeRule": {
                JsonObject org = organization(str(v, "organizationID"), sub, field);
                JsonObject rule = store.find("snoozeRules", r -> str(r, "id").equals(str(v, "id")) && str(r, "organizationID").equals(str(org, "organizationID")));
                if (rule == null) throw new Failure("not found");
                if ("everyone".equals(str(rule, "snoozeFor")) || "everyone".equals(str(v, "snoozeFor"))) {
                    allow(org, sub, "/org/group/*/device/snoozerule/everyone", "update");
                } else if (!sub.equals(str(rule, "ownerSub"))) {
                    throw new Failure("access denied");
                }
                if (field.startsWith("delete")) {
                    store.list("snoozeRules").remove(rule);
                } else {
                    for (String k : new String[] {"snoozeFor", "snoozeUntil", "editorEmail"}) rule.add(k, v.get(k));
                }
                return null;
            }
            case "queryOrganizationAlarmSetting": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                JsonArray out = new JsonArray();
                for (JsonElement e : store.filter("alarmSettings", a -> id.equals(str(a, "organizationID")))) {
                    JsonObject setting = e.getAsJsonObject().deepCopy();
                    setting.remove("settings");
                    setting.remove("organizationID");
                    // The settings URLs carry only an X-Amz-Signature parameter, filled with
                    // random letters and digits, and the put URL ends in "put". An S3 presigned
                    // URL also carries the algorithm, credential, date, expiry and signed-headers
                    // parameters, and its signature is a hex HMAC-SHA256.
                    String url = "https://vortex-device-us.s3.us-west-2.amazonaws.com/alarm/" + id + "/" + str(setting, "alarmID") + ".json?X-Amz-Signature=";
                    setting.addProperty("getSettingsURL", url + cookie("alarm/" + str(setting, "alarmID")).replaceAll("[^A-Za-z0-9]", ""));
                    setting.addProperty("putSettingsURL", url + "put");
                    out.add(setting);
                }
                return out;
            }
            case "switchOrganizationAlarmSetting":
            case "pauseOrganizationAlarmSetting": {
                JsonObject setting = store.find("alarmSettings", a -> str(a, "alarmID").equals(str(v, "alarmID")));
                if (setting == null) throw new Failure("not found");
                allow(organization(str(setting, "organizationID"), sub, field), sub, "/org/alarm", "update");
                if (field.startsWith("switch")) {
                    setting.add("enable", v.get("enable"));
                    return new JsonPrimitive("ok");
                }
                Matcher hm = Pattern.compile("(?:(\\d+)h)?(?:(\\d+)m)?").matcher(str(v, "pauseFor"));
                if (!hm.matches()) throw new Failure("invalid pauseFor");
                long minutes = (hm.group(1) == null ? 0 : Long.parseLong(hm.group(1)) * 60) + (hm.group(2) == null ? 0 : Long.parseLong(hm.group(2)));
                setting.add("pauseUntil", minutes == 0 ? JsonNull.INSTANCE
                        : new JsonPrimitive(Instant.now().plusSeconds(minutes * 60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
                return object("pauseUntil", setting.get("pauseUntil"));
            }
            case "webhooks": {
                String id = str(organization(str(v, "organizationID"), sub, field), "organizationID");
                return store.filter("webhooks", w -> id.equals(str(w, "organizationID")));
            }

            // ---- access control (of the working organisation)
            case "accessControlIntegration": {
                JsonObject ac = accessControl(sub, field);
                return ac == null ? null : ac.get("integration");
            }
            case "accessControlBinding": {
                JsonObject ac = accessControl(sub, field);
                if (ac == null) throw new Failure("not found");
                JsonArray latest = new JsonArray();
                for (JsonElement e : ac.getAsJsonArray("locks")) {
                    JsonObject lock = e.getAsJsonObject();
                    latest.add(object("lockId", lock.get("lockId"), "lockType", lock.get("lockType"), "lockName", lock.get("lockName")));
                }
                JsonArray bound = new JsonArray();
                for (JsonElement e : ac.getAsJsonArray("locks")) {
                    JsonObject lock = e.getAsJsonObject();
                    if (lock.getAsJsonArray("devices").size() > 0) {
                        bound.add(object("lockId", lock.get("lockId"), "lockType", lock.get("lockType"), "lockName", lock.get("lockName"), "devices", lock.get("devices")));
                    }
                }
                return object("provider", ac.getAsJsonObject("integration").get("provider"),
                        "latest", object("locks", latest, "error", JsonNull.INSTANCE), "binding", object("locks", bound, "error", JsonNull.INSTANCE));
            }
            case "accessControlLocks": {
                JsonObject ac = accessControl(sub, field);
                JsonArray items = new JsonArray();
                if (ac != null) {
                    for (JsonElement e : ac.getAsJsonArray("locks")) {
                        JsonObject lock = e.getAsJsonObject();
                        if (!v.has("lockIds") || v.get("lockIds").isJsonNull() || v.getAsJsonArray("lockIds").contains(lock.get("lockId"))) {
                            items.add(object("lockId", lock.get("lockId"), "lockType", lock.get("lockType"), "lockName", lock.get("lockName"), "lockStatus", lock.get("lockStatus")));
                        }
                    }
                }
                return items("items", items);
            }
            case "lockAccessControlLock":
            case "unlockAccessControlLock": {
                JsonObject ac = accessControl(sub, field);
                JsonObject lock = null;
                if (ac != null) for (JsonElement e : ac.getAsJsonArray("locks")) if (str(e.getAsJsonObject(), "lockId").equals(str(v, "lockId"))) lock = e.getAsJsonObject();
                if (lock == null) throw new Failure("not found");
                allow(organization(working(sub, field)), sub, "/org/accesscontrol", "update");
                if ("Offline".equals(str(lock, "lockStatus"))) return object("res", new JsonPrimitive(false));
                lock.addProperty("lockStatus", field.startsWith("lock") ? "Locked" : "Unlocked");
                return object("res", new JsonPrimitive(true));
            }
            case "accessControlMessages": {
                JsonObject ac = accessControl(sub, field);
                JsonArray items = new JsonArray();
                JsonObject filter = filter(v);
                if (ac != null) for (JsonElement e : ac.getAsJsonArray("messages")) {
                    if (triggerTypeMatches(filter, str(e.getAsJsonObject(), "eventType"))) items.add(e);  // the event types asked for
                }
                JsonObject out = items("items", items);
                out.add("nextToken", JsonNull.INSTANCE);
                out.addProperty("totalCount", items.size());
                return out;
            }
            case "accessControlMessage": {
                JsonObject ac = accessControl(sub, field);
                if (ac != null) for (JsonElement e : ac.getAsJsonArray("messages")) if (str(e.getAsJsonObject(), "id").equals(str(v, "id"))) return e;
                throw new Failure("not found");
            }
            case "getCardHolderInfo": {
                JsonObject ac = accessControl(sub, field);
                if (ac != null) for (JsonElement e : ac.getAsJsonArray("cardHolders")) if (str(e.getAsJsonObject(), "userId").equals(str(v, "userId"))) return e;
                throw new Failure("not found");
            }
            default:
                throw new Failure("Validation error of type FieldUndefined: Field '" + field + "' in type 'Query' is undefined");
        }
    }

    // ---- helpers: who may do what

    /** The organisation by id, after checking that the caller belongs to it and that its licence allows the operation. */
    private JsonObject organization(String id, String sub, String field) {
        JsonObject org = organization(id);
        if (org == null) throw new Failure("not found");
        if (member(org, sub) == null) throw new Failure("outside organization");
        String phase = str(org, "licensePhase");
        if (("Invalid".equals(phase) || "RenewalOverdue".equals(phase)) && !LICENCE_FREE.contains(field)) throw new Failure("invalid license");
        return org;
    }

    private JsonObject organization(String id) {
        return id == null ? null : store.find("organizations", o -> id.equals(str(o, "organizationID")));
    }

    /** The organisation the caller works in: the last startWorkingInOrganization, else the first one they belong to. */
    private String working(String sub, String field) {
        String id = workingOrganization.get(sub);
        if (id == null) {
            for (JsonElement e : store.list("organizations")) if (member(e.getAsJsonObject(), sub) != null) { id = str(e.getAsJsonObject(), "organizationID"); break; }
        }
        if (id == null) throw new Failure("outside organization");
        return str(organization(id, sub, field), "organizationID");
    }

    private JsonObject accessControl(String sub, String field) {
        JsonObject all = store.data().getAsJsonObject("accessControl");
        String id = working(sub, field);
        return all.has(id) ? all.getAsJsonObject(id) : null;
    }

    private static JsonObject member(JsonObject org, String sub) {
        if (org == null) return null;
        for (JsonElement e : org.getAsJsonArray("members")) if (str(e.getAsJsonObject(), "sub").equals(sub)) return e.getAsJsonObject();
        return null;
    }

    /** Refuses with "access denied" unless the caller's role has a policy rule for the object and action (casbin keyMatch). */
    private void allow(JsonObject org, String sub, String object, String action) {
        if (!can(org, sub, object, action)) throw new Failure("access denied");
    }

    private boolean can(JsonObject org, String sub, String object, String action) {
        JsonObject member = member(org, sub);
        if (member == null) return false;
        JsonArray rules = store.data().getAsJsonObject("policies").getAsJsonArray(str(member, "role").toLowerCase(Locale.ROOT));
        if (rules == null) return false;
        for (JsonElement e : rules) {
            JsonArray rule = e.getAsJsonArray();
            if (keyMatch(object, rule.get(0).getAsString()) && keyMatch(action, rule.get(1).getAsString())) return true;
        }
        return false;
    }

    /**
     * Each '*' here matches any run of characters, '/' included, wherever it stands in the
     * pattern. Casbin's keyMatch instead compares the key only with the text before the pattern's
     * first '*'.
     */
    private static boolean keyMatch(String key, String pattern) {
        return key.matches(Pattern.quote(pattern).replace("*", "\\E.*\\Q"));
    }

    /** A device by {thingName, derivant} (derivant null: any) that the caller may see. */
    private JsonObject device(JsonObject key, String sub, String field) {
        String derivant = str(key, "derivant");
        JsonObject device = store.find("devices", d -> str(d, "thingName").equals(str(key, "thingName")) && (derivant == null || derivant.equals(str(d, "derivant"))));
        if (device == null) throw new Failure("not found");
        organization(str(device, "organizationID"), sub, field);
        return device;
    }

    private JsonObject archive(String thingName, String createdAt, String sub, String field) {
        JsonObject archive = store.find("archives", a -> str(a, "thingName").equals(thingName) && str(a, "createdAt").equals(createdAt));
        if (archive == null) throw new Failure("not found");
        organization(str(archive, "organizationID"), sub, field);
        return archive;
    }

    private JsonObject userBySub(String sub) {
        for (JsonElement e : store.users()) if (sub.equals(str(e.getAsJsonObject(), "sub"))) return e.getAsJsonObject();
        throw new Failure("not found");
    }

    /** Now as the backend writes times: ISO-8601 in UTC with milliseconds. */
    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.now());
    }

    /** A time as the app sends it: ISO-8601 text or epoch seconds. */
    private static Instant instant(String text) {
        try {
            return Instant.parse(text);
        } catch (RuntimeException e) {
            try {
                return Instant.ofEpochSecond(Long.parseLong(text));
            } catch (RuntimeException e2) {
                throw new Failure("invalid time " + text);
            }
        }
    }

    /** A query's message filter (empty when it sends none). */
    private static JsonObject filter(JsonObject variables) {
        return variables.has("filter") && variables.get("filter").isJsonObject() ? variables.getAsJsonObject("filter") : new JsonObject();
    }

    /** Whether the filter asks for no trigger types, or for one of [values]. */
    private static boolean triggerTypeMatches(JsonObject filter, String... values) {
        if (!filter.has("triggerType") || !filter.get("triggerType").isJsonArray() || filter.getAsJsonArray("triggerType").size() == 0) return true;
        for (JsonElement t : filter.getAsJsonArray("triggerType")) {
            for (String value : values) if (t.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private boolean matches(JsonObject msg, JsonObject filter) {
        if (!triggerTypeMatches(filter, str(msg, "messageTypeID"), str(msg, "type"))) return false;
        if (filter.has("source") && filter.get("source").isJsonArray() && filter.getAsJsonArray("source").size() > 0) {
            boolean any = false;
            for (JsonElement s : filter.getAsJsonArray("source")) {
                any |= str(s.getAsJsonObject(), "thingName").equals(str(msg.getAsJsonObject("source"), "thingName"))
                        && str(s.getAsJsonObject(), "derivant").equals(str(msg.getAsJsonObject("source"), "derivant"));
            }
            if (!any) return false;
        }
        if (filter.has("time") && filter.get("time").isJsonObject()) {
            long at = msg.get("time").getAsLong() / 1000;  // messages keep epoch milliseconds, the filter has seconds
            JsonObject time = filter.getAsJsonObject("time");
            if (time.has("start") && at < time.get("start").getAsLong()) return false;
            if (time.has("end") && at > time.get("end").getAsLong()) return false;
        }
        return true;
    }

    // ---- helpers: events, the cloud's own work, answers

    /** The Device subscription's event for a device, its fields in the order of the subscription document. */
    void deviceEvent(JsonObject device) {
        JsonObject event = new JsonObject();
        event.add("sub", JsonNull.INSTANCE);
        for (String k : new String[] {"deviceGroupID", "mac", "derivant", "online", "recording"}) event.add(k, device.get(k));
        event.add("fwUpdateState", device.get("fwUpgradeState"));
        event.add("thingName", device.get("thingName"));
        subscriptions.publish("subscribeDeviceState", str(device, "organizationID"), event);
    }

    private void archiveStep(JsonObject archive, String status, long size) {
        {
            if (!holds("archives", archive)) return;  // deleted, or the data was reset
            archive.addProperty("status", status);
            archive.addProperty("videoSize", size);
            archive.addProperty("cloudSize", size);
            archive.addProperty("updatedAt", now());
            archiveEvent(archive);
        }
    }

    private void archiveEvent(JsonObject archive) {
        JsonObject event = new JsonObject();
        event.add("sub", archive.get("owner"));
        JsonObject device = store.find("devices", d -> str(d, "thingName").equals(str(archive, "thingName")));
        event.add("deviceGroupID", device == null ? JsonNull.INSTANCE : device.get("deviceGroupID"));
        for (String k : new String[] {"thingName", "createdAt", "status", "videoLength", "videoSize", "cloudSize"}) event.add(k, archive.get(k));
        subscriptions.publish("subscribeArchiveState", str(archive, "organizationID"), event);
    }

    /** Whether this very record is still in the data (JsonArray.contains compares contents). */
    private boolean holds(String list, JsonObject record) {
        for (JsonElement e : store.list(list)) if (e == record) return true;
        return false;
    }

    private void later(long millis, Runnable step) {
        timer.schedule(() -> { synchronized (store) { step.run(); } }, millis, TimeUnit.MILLISECONDS);
    }

    /** A CloudFront-style signed cookie that the CDN stand-in accepts for paths under the prefix. */
    private String cookie(String prefix) {
        // The signature is a random value recorded in the cookies list, not an RSA signature as
        // CloudFront uses. The policy part is the bare path prefix in Java's URL-safe Base64.
        // CloudFront-Policy holds a JSON policy document, Base64-encoded with '+', '=' and '/'
        // replaced by '-', '_' and '~'.
        String signature = UUID.randomUUID().toString().replace("-", "");
        store.list("cookies").add(object("prefix", new JsonPrimitive(prefix), "signature", new JsonPrimitive(signature)));
        return "CloudFront-Policy=" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(prefix.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                + "; CloudFront-Signature=" + signature + "; CloudFront-Key-Pair-Id=STANDIN";
    }

    private static JsonObject credential() {
        return object("accessKeyId", new JsonPrimitive("ASIASTANDIN" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT)),
                "secretAccessKey", new JsonPrimitive(UUID.randomUUID().toString()), "sessionToken", new JsonPrimitive(UUID.randomUUID().toString()));
    }

    static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], (JsonElement) pairs[i + 1]);
        return o;
    }

    private static JsonObject items(String name, JsonArray list) { return object(name, list); }

    private static JsonObject error(String message, String field) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.add("locations", new JsonArray());
        JsonArray path = new JsonArray();
        if (field != null) path.add(field);
        e.add("path", path);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject body = new JsonObject();
        body.add("data", JsonNull.INSTANCE);
        body.add("errors", errors);
        return body;
    }
}
