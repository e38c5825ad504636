// Starter of the stand-ins in stubs/ for tests and the start command: StandIns.start() brings up the
// one server on 127.0.0.1:443 (backend, subscriptions, AI, CDN, S3, Cognito) once per JVM, seeded from
// stubs/data/seed.json. The JVM finds it through -Djdk.net.hosts.file=target/stubs/hosts (a copy of
// stubs/hosts that start() writes with the address it took) and trusts it through
// -Djavax.net.ssl.trustStore (see stubs/README.md). The other methods let a test reset the data, read
// it, and play the part of the cloud's other users (a device going offline, a role or plan changing).
// Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import java.net.BindException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Function;

public final class StandIns {
    /** Where the running server is kept: one per JVM, whichever class loader (Robolectric sandbox) started it. */
    private static final String SLOT = "com.telvelia.vortex.stubs.server";

    /** Starts the stand-ins if they are not running yet in this JVM. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(SLOT) != null) return;
            Path dir = Paths.get(System.getProperty("stubs.dir", "stubs"));
            String hosts = System.getProperty("jdk.net.hosts.file");
            if (hosts == null || System.getProperty("javax.net.ssl.trustStore") == null) {
                throw new IllegalStateException("Run with -Djdk.net.hosts.file=target/stubs/hosts -Djavax.net.ssl.trustStore=stubs/tls/truststore.p12"
                        + " -Djavax.net.ssl.trustStorePassword=stubs (see stubs/README.md)");
            }
            System.setProperty("java.awt.headless", "true");
            Path template = dir.resolve("hosts");
            boolean ownHostsFile = !Paths.get(hosts).toAbsolutePath().normalize().equals(template.toAbsolutePath().normalize());
            try {
                // 127.0.0.1 unless another JVM on this machine (another work tree's tests) holds its port 443:
                // then the next loopback address, written into this JVM's copy of stubs/hosts
                for (int last = 1; ; last++) {
                    InetAddress address = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) last});
                    try {
                        Server server = new Server(dir, address, Integer.getInteger("stubs.port", 443));
                        if (ownHostsFile) {
                            StringBuilder text = new StringBuilder();
                            for (String line : Files.readAllLines(template, StandardCharsets.UTF_8)) {
                                text.append(line.endsWith(" localhost") ? line : line.replace("127.0.0.1 ", address.getHostAddress() + " ")).append('\n');
                            }
                            Path hostName = Paths.get("/proc/sys/kernel/hostname");  // so that InetAddress.getLocalHost() still resolves
                            if (Files.isReadable(hostName)) text.append("127.0.0.1 ").append(new String(Files.readAllBytes(hostName), StandardCharsets.UTF_8).trim()).append('\n');
                            Files.createDirectories(Paths.get(hosts).toAbsolutePath().getParent());
                            Files.write(Paths.get(hosts), text.toString().getBytes(StandardCharsets.UTF_8));
                        }
                        System.getProperties().put(SLOT, server);
                        return;
                    } catch (BindException e) {
                        if (!ownHostsFile || last == 32) throw e;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("stand-ins did not start", e);
            }
        }
    }

    /** Puts all data back as stubs/data/seed.json has it (issued tokens stay valid). */
    public static void reset() { call("reset"); }

    /** The data as it stands now, as JSON text (the shape of stubs/data/seed.json). */
    public static String state() { return (String) call("state"); }

    /** What the stand-ins were asked since the last reset, one line each: "graphql listDeviceGroups", "cognito InitiateAuth", ... */
    @SuppressWarnings("unchecked")
    public static List<String> requests() { return (List<String>) call("requests"); }

    /** The code a user's authenticator app shows now, after the app associated a software token for them; null before. */
    public static String totpCode(String email) { return (String) call("totp", email); }

    /** How many subscriptions to a field ("subscribeDeviceState", ...) are open now. */
    public static int subscribers(String field) { return (Integer) call("subscribers", field); }

    /** A device reports a state ("online", "recording"): the data changes and Device subscribers get the event. */
    public static void setDeviceState(String mac, String derivant, String field, boolean value) { call("device", mac, derivant, field, value); }

    /** A device's LAN address changes (what direct connect reaches): a test points it at the camera stand-in's address; Device subscribers get the event. */
    public static void setDeviceIp(String mac, String derivant, String ip) { call("deviceIp", mac, derivant, ip); }

    /** An NVR comes to have {@code channels} channels: copies of its first channel, derivants counting on ("2", "3", ...; no event). */
    public static void setNvrChannels(String mac, int channels) { call("nvrChannels", mac, channels); }

    /** The organisation's plan changes: the data changes and Organization subscribers get the event. */
    public static void setFreePlan(String organizationID, boolean isFreePlan) { call("organization", organizationID, "isFreePlan", isFreePlan); }

    /** The organisation's licence phase changes ("Invalid", "RenewalOverdue", ...; no event). */
    public static void setLicensePhase(String organizationID, String phase) { call("organization", organizationID, "licensePhase", phase); }

    /** The moment the organisation's licence turned invalid, in epoch seconds (its phase's deadlines count from it; no event). */
    public static void setBeginLicenseInvalid(String organizationID, long epochSecond) { call("organization", organizationID, "beginLicenseInvalid", epochSecond); }

    /** The organisation comes to require (or no longer require) MFA of its members (no event). */
    public static void setRequiredMFA(String organizationID, boolean required) { call("organization", organizationID, "isRequiredMFA", required); }

    /** An owner gives a member another role (OWNER, ADMIN, USER): the policy changes and Role subscribers get the event. */
    public static void setUserRole(String organizationID, String email, String role) { call("role", organizationID, email, role); }

    /** An owner removes a member from the organisation: from then on the backend answers that user's calls on it with "outside organization" (no event). */
    public static void removeMember(String organizationID, String email) { call("removeMember", organizationID, email); }

    /** Stops the server (the start command calls it on the way out). */
    public static void stop() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(SLOT) == null) return;
            call("stop");
            System.getProperties().remove(SLOT);
        }
    }

    /** Runs the stand-ins on their own until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-ins running on 127.0.0.1:" + Integer.getInteger("stubs.port", 443));
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static Object call(Object... command) {
        Object server = System.getProperties().get(SLOT);
        if (server == null) throw new IllegalStateException("StandIns.start() first");
        return ((Function<Object[], Object>) server).apply(command);
    }

    private StandIns() {}
}
