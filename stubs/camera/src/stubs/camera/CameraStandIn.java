/*
 * Stand-in for a camera or NVR on the LAN, on loopback: the device the app reaches with
 * DeveloperOptions' direct connect (HTTP on the "vsaas" API, RTSP for live and playback).
 * Not a video source: RTSP sessions are answered (OPTIONS, DESCRIBE with an SDP naming the stream's
 * size, SETUP, PLAY, PAUSE, TEARDOWN); a playing session gets fps video frames a second, each one RTP
 * packet (H.264 payload type 96, marker set) interleaved on channel 0 of the RTSP connection, with
 * filler bytes for a picture; the native StreamController stand-in (stubs/native) counts them.
 * Closing the stand-in, or dropStreams(), ends them, as a camera that goes away. It allows maxStreams sessions at once and answers 453 past that.
 * HTTP keeps the device's state in memory: remote focus/zoom motors, video-in settings,
 * recorded intervals, SD card status; replies are {"statusCode":0,"statusString":"OK","info":...}.
 * As an NVR it also answers the app's relay-proxy request (relayProxy, what it is sent over MQTT) and
 * then serves its video export to the holder of the token it handed out (exportVideo paths).
 * Started by the tests (or the start command) with CameraStandIn.onLoopback(80, 554); address(),
 * httpPort() and rtspPort() say where it answers.
 */
package stubs.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CameraStandIn {
    /** Size reported in the SDP: HD for stream 0, SD otherwise. */
    public int hdWidth = 1920, hdHeight = 1080, sdWidth = 640, sdHeight = 360;
    /** -1: not a fisheye lens; else the mount type reported in the SDP (0 wall, 1 ceiling, 2 floor). */
    public int mountType = -1;
    public int maxStreams = 4;
    /** Video frames a second that a playing session sends; framesSent counts them over all sessions. */
    public int fps = 10;
    public final java.util.concurrent.atomic.AtomicLong framesSent = new java.util.concurrent.atomic.AtomicLong();
    public String sdCard = "READY";
    /** Video exports the NVR runs at once; checkAvailability says no past that. */
    public int maxExports = 1;
    /** Video exports running now (another user's too). */
    public volatile int exporting = 0;
    /** Recorded intervals, epoch ms pairs. */
    public final List<long[]> recordings = new CopyOnWriteArrayList<>();
    /** Every RTSP request line received, for the tests to read. */
    public final List<String> rtspRequests = new CopyOnWriteArrayList<>();
    /** Every HTTP request received, as "METHOD /path body". */
    public final List<String> httpRequests = new CopyOnWriteArrayList<>();

    private int zoom = 50, focus = 50, focusState = 0;
    private int flip = 0, mirror = 0, rotation = 0, powerline = 60;
    private String relayToken;
    private final HttpServer http;
    private final ServerSocket rtsp;
    private final List<Socket> sessions = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    public CameraStandIn(InetAddress address, int httpPort, int rtspPort) throws IOException {
        rtsp = new ServerSocket(rtspPort, 50, address);
        try {
            http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
        } catch (IOException e) {
            rtsp.close();
            throw e;
        }
        http.createContext("/", this::handleHttp);
        long now = System.currentTimeMillis();
        recordings.add(new long[] {now - 7L * 24 * 3600 * 1000, now + 24L * 3600 * 1000});
    }

    /**
     * A camera on the first loopback address (127.0.0.1, 127.0.0.2, ...) where both ports are free,
     * as the device's LAN address for direct connect; the app's ports are fixed (HTTP 80, RTSP 554,
     * NVR RTSP 8554), so binding needs root, as the cloud stand-ins' 443 does.
     */
    public static CameraStandIn onLoopback(int httpPort, int rtspPort) throws IOException {
        IOException last = null;
        for (int i = 1; i < 32; i++) {
            try {
                return new CameraStandIn(InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) i}), httpPort, rtspPort).start();
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    /** The address the camera answers on (what the app's DeviceItem.ip must hold for direct connect). */
    public String address() { return rtsp.getInetAddress().getHostAddress(); }

    public CameraStandIn start() {
        running = true;
        http.start();
        Thread accept = new Thread(this::acceptLoop, "camera-rtsp");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int rtspPort() { return rtsp.getLocalPort(); }

    public int openStreams() { return sessions.size(); }

    /** The camera drops every RTSP session, as when it goes off the network. */
    public void dropStreams() {
        for (Socket s : sessions) {
            try { s.close(); } catch (IOException ignored) { }
        }
        sessions.clear();
    }

    public void stop() {
        running = false;
        dropStreams();
        try { rtsp.close(); } catch (IOException ignored) { }
        http.stop(0);
    }

    // ---- RTSP ----

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = rtsp.accept();
                Thread t = new Thread(() -> serveRtsp(s), "camera-rtsp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveRtsp(Socket s) {
        boolean playing = false;
        java.util.concurrent.atomic.AtomicBoolean sending = new java.util.concurrent.atomic.AtomicBoolean();
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty()) continue;
                String requestLine = line;
                String cseq = "0";
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    if (line.regionMatches(true, 0, "CSeq:", 0, 5)) cseq = line.substring(5).trim();
                }
                rtspRequests.add(requestLine);
                String[] parts = requestLine.split(" ");
                String method = parts[0];
                String url = parts.length > 1 ? parts[1] : "";
                String reply;
                switch (method) {
                    case "OPTIONS":
                        reply = head(200, "OK", cseq) + "Public: OPTIONS, DESCRIBE, SETUP, PLAY, PAUSE, TEARDOWN\r\n\r\n";
                        break;
                    case "DESCRIBE": {
                        boolean hd = streamOf(url) == 0;
                        String sdp = "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=stream\r\nt=0 0\r\nm=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\n"
                                + "a=x-dimensions:" + (hd ? hdWidth : sdWidth) + "," + (hd ? hdHeight : sdHeight) + "\r\n"
                                + (mountType >= 0 ? "a=x-mounttype:" + mountType + "\r\n" : "")
                                + "m=audio 0 RTP/AVP 0\r\na=rtpmap:0 PCMU/8000\r\n";
                        byte[] body = sdp.getBytes(StandardCharsets.UTF_8);
                        reply = head(200, "OK", cseq) + "Content-Type: application/sdp\r\nContent-Length: " + body.length + "\r\n\r\n" + sdp;
                        break;
                    }
                    case "SETUP":
                        // SETUP always answers interleaved TCP on channels 0-1 and ignores the
                        // request's Transport header. An RTSP server answers with a transport the
                        // client offered.
                        reply = head(200, "OK", cseq) + "Session: " + Integer.toHexString(s.hashCode()) + "\r\nTransport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n\r\n";
                        break;
                    case "PLAY":
                        if (!playing && sessions.size() >= maxStreams) {
                            reply = head(453, "Not Enough Bandwidth", cseq) + "\r\n";
                        } else {
                            if (!playing) {
                                sessions.add(s);
                                Thread frames = new Thread(() -> sendFrames(s, out, sending), "camera-rtp");
                                frames.setDaemon(true);
                                frames.start();
                            }
                            playing = true;
                            sending.set(true);
                            reply = head(200, "OK", cseq) + "\r\n";
                        }
                        break;
                    case "PAUSE":
                        sending.set(false);
                        reply = head(200, "OK", cseq) + "\r\n";
                        break;
                    case "TEARDOWN":
                        synchronized (out) { out.write((head(200, "OK", cseq) + "\r\n").getBytes(StandardCharsets.UTF_8)); }
                        return;
                    default:
                        reply = head(405, "Method Not Allowed", cseq) + "\r\n";
                }
                synchronized (out) {
                    out.write(reply.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        } finally {
            sessions.remove(s);
        }
    }

    /** Sends the session's video, one interleaved RTP packet a frame, until the connection closes. */
    private void sendFrames(Socket s, OutputStream out, java.util.concurrent.atomic.AtomicBoolean sending) {
        int length = 12 + 1000;
        byte[] packet = new byte[4 + length];
        packet[0] = '$';
        packet[2] = (byte) (length >> 8);
        packet[3] = (byte) length;
        packet[4] = (byte) 0x80;                 // RTP version 2
        packet[5] = (byte) (0x80 | 96);          // marker: the frame's last packet; payload type 96
        for (int seq = 0; running && !s.isClosed(); seq++) {
            try {
                Thread.sleep(1000 / fps);
                if (!sending.get()) continue;
                long timestamp = seq * 90000L / fps;
                packet[6] = (byte) (seq >> 8);
                packet[7] = (byte) seq;
                for (int i = 0; i < 4; i++) packet[8 + i] = (byte) (timestamp >> (24 - 8 * i));
                packet[16] = (byte) (seq % fps == 0 ? 0x65 : 0x41);   // H.264 NAL: IDR slice once a second, else a P slice
                synchronized (out) {
                    out.write(packet);
                    out.flush();
                }
                framesSent.incrementAndGet();
            } catch (IOException | InterruptedException e) {
                return;
            }
        }
    }

    private static String head(int code, String text, String cseq) {
        return "RTSP/1.0 " + code + " " + text + "\r\nCSeq: " + cseq + "\r\n";
    }

    /** "/live_stream=1_channel=1", "/live?stream=1&channel=2", "/playback?...&stream=1": 0 is HD. */
    private static int streamOf(String url) {
        Matcher m = Pattern.compile("stream=(\\d)").matcher(url);
        if (m.find()) return Integer.parseInt(m.group(1));
        return url.contains("fusion=true") ? 0 : 1;
    }

    // ---- HTTP ----

    private void handleHttp(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        httpRequests.add(method + " " + path + (body.isEmpty() ? "" : " " + body));
        if (path.startsWith("/exportVideo")) {
            exportVideo(exchange, path);
            return;
        }
        String info;
        int status = 200;
        synchronized (this) {
            switch (method + " " + path) {
                case "GET /vsaas/support":
                    info = "{\"tampering\":1,\"audioin\":1,\"remotefocus\":1,\"di\":0,\"do\":0}";
                    break;
                case "GET /vsaas/remotefocus":
                    info = "{\"support\":1,\"option\":[\"auto\",\"scan\",\"focus\",\"zoom\"],"
                            + "\"zoom\":{\"motorStart\":0,\"motorEnd\":100,\"motor\":" + zoom + ",\"status\":\"" + focusState + "\"},"
                            + "\"focus\":{\"motorStart\":0,\"motorEnd\":100,\"motor\":" + focus + ",\"status\":\"" + focusState + "\"}}";
                    focusState = 0;
                    break;
                case "POST /vsaas/remotefocus/auto":
                    focus = 50;
                    focusState = 3;
                    info = "{}";
                    break;
                case "POST /vsaas/remotefocus/scan":
                    focus = 50;
                    focusState = 4;
                    info = "{}";
                    break;
                case "POST /vsaas/remotefocus/focus":
                    focus = clamp(intField(body, "position", focus));
                    focusState = 2;
                    info = "{}";
                    break;
                case "POST /vsaas/remotefocus/zoom":
                    zoom = clamp(intField(body, "position", zoom));
                    focusState = 1;
                    info = "{}";
                    break;
                case "POST /vsaas/remotefocus/stop":
                    focusState = 0;
                    info = "{}";
                    break;
                case "POST /vsaas/videoin/general":
                    flip = nestedValue(body, "flip", flip);
                    mirror = nestedValue(body, "mirror", mirror);
                    rotation = nestedValue(body, "rotation", rotation);
                    powerline = nestedValue(body, "powerlineFrequency", powerline);
                    info = videoIn();
                    break;
                case "GET /vsaas/videoin/general":
                    info = videoIn();
                    break;
                case "GET /vsaas/sdcard":
                    info = "\"" + sdCard + "\"";
                    break;
                case "POST /vsaas/recording/interval":
                    info = recordingInterval(longField(body, "start"), longField(body, "end"));
                    break;
                case "POST /VCA/Tampering/Reset":
                    info = "{}";
                    break;
                default:
                    info = null;
                    status = 404;
            }
        }
        String reply = info == null ? "{\"statusCode\":404,\"statusString\":\"Not Found\"}"
                : "{\"statusCode\":0,\"statusString\":\"OK\",\"info\":" + info + "}";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String videoIn() {
        return "{\"flip\":{\"support\":1,\"value\":" + flip + "},\"mirror\":{\"support\":1,\"value\":" + mirror + "},"
                + "\"rotation\":{\"support\":1,\"option\":[0,90,180,270],\"value\":" + rotation + "},"
                + "\"fisheye\":{\"support\":" + (mountType >= 0 ? 1 : 0) + "},"
                + "\"mountType\":{\"support\":" + (mountType >= 0 ? 1 : 0) + ",\"option\":[\"wall\",\"ceiling\",\"floor\"],\"value\":"
                + (mountType >= 0 ? "\"" + new String[] {"wall", "ceiling", "floor"}[mountType] + "\"" : "null") + "},"
                + "\"powerlineFrequency\":{\"support\":1,\"value\":" + powerline + "}}";
    }

    private String recordingInterval(long start, long end) {
        List<String> items = new ArrayList<>();
        for (long[] r : recordings) {
            long from = Math.max(r[0], start), to = Math.min(r[1], end);
            if (from < to) items.add("{\"start\":\"" + from + "\",\"end\":\"" + to + "\"}");
        }
        return "{\"start\":\"" + start + "\",\"end\":\"" + end + "\",\"recordingInterval\":[" + String.join(",", items) + "]}";
    }

    // ---- relay proxy and video export (NVR) ----

    /**
     * The NVR's answer to the relay-proxy request the app publishes on vsaas/things/<thing>/proxy
     * ({clientId, proxyServerAddress, proxyDomain, traceId}): it opens its export paths through the
     * relay and answers, on the client's reply topic, with their base URL (its own address here, where
     * the relay would forward), the token they then ask for as a Bearer, and the request's traceId.
     */
    public synchronized String relayProxy(String request) {
        relayToken = "nvr-" + UUID.randomUUID();
        Matcher trace = Pattern.compile("\"traceId\"\\s*:\\s*\"([^\"]*)\"").matcher(request);
        return "{\"proxyUrl\":\"http://" + address() + ":" + httpPort() + "/\",\"jwt\":\"" + relayToken
                + "\",\"traceId\":\"" + (trace.find() ? trace.group(1) : "") + "\",\"errorMessage\":\"\"}";
    }

    /**
     * GET exportVideo/checkAvailability: {"message":true} while an export slot is free (maxExports).
     * GET exportVideo?derivant&quality&start&end&name: a zip holding "<name>.mp4", the recorded part
     * of [start, end] (its comment names the span); 404 when nothing was recorded then. Both only for
     * the relay's token.
     */
    private void exportVideo(HttpExchange exchange, String path) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        int status = 200;
        String json = null;
        long from = Long.MAX_VALUE, to = Long.MIN_VALUE;
        synchronized (this) {
            if (relayToken == null || !("Bearer " + relayToken).equals(auth)) {
                status = 401;
                json = "{\"message\":\"unauthorized\"}";
            } else if (path.equals("/exportVideo/checkAvailability")) {
                json = "{\"message\":" + (exporting < maxExports) + "}";
            } else if (path.equals("/exportVideo") && query.containsKey("start") && query.containsKey("end")) {
                long start = Instant.parse(query.get("start")).toEpochMilli(), end = Instant.parse(query.get("end")).toEpochMilli();
                for (long[] r : recordings) {
                    if (Math.max(r[0], start) < Math.min(r[1], end)) {
                        from = Math.min(from, Math.max(r[0], start));
                        to = Math.max(to, Math.min(r[1], end));
                    }
                }
                if (from >= to) {
                    status = 404;
                    json = "{\"message\":\"no recording\"}";
                } else {
                    exporting++;
                }
            } else {
                status = 404;
                json = "{\"message\":\"not found\"}";
            }
        }
        if (json != null) {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, 0);
            try (ZipOutputStream zip = new ZipOutputStream(exchange.getResponseBody())) {
                ZipEntry entry = new ZipEntry(query.getOrDefault("name", "export") + ".mp4");
                entry.setTime(from);
                entry.setComment(Instant.ofEpochMilli(from) + "/" + Instant.ofEpochMilli(to));
                zip.putNextEntry(entry);
                // The entry holds only a 24-byte MP4 file-type header and no video data, unlike a
                // real recorded export, whose file carries the footage itself.
                zip.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
                zip.closeEntry();
            }
        } finally {
            synchronized (this) { exporting--; }
        }
    }

    private static int clamp(int value) { return Math.max(0, Math.min(100, value)); }

    private static int intField(String json, String name, int fallback) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    private static long longField(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    /** The "value" inside {"name":{...,"value":n}}; fallback when the request leaves it out. */
    private static int nestedValue(String json, String name, int fallback) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\\{[^}]*\"value\"\\s*:\\s*(-?\\d+)").matcher(json);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }
}
