// Stand-in for what the cloud keeps of a camera's video on the CDN: the HLS media playlists of its
// cloud backup (<thing>/recbackup/yyyy/MM/dd/HH/playback[_sd].m3u8, one per UTC hour, made from the
// recorded spans of the "timelines" data) and of its archives (<thing>/archive/<createdAt>/playback.m3u8,
// the archive's span), and their MPEG-TS segments. Each segment is 6 s of recording, named by its
// wall-clock start, with the camera's EXT-X-PROGRAM-DATE-TIME, a six-decimal EXTINF and the lens data
// as EXT-X-SESSION-DATA; its video is one H.264 key frame (baseline, a plain grey picture of the
// stream's size), so a player's HLS loader reads real tracks. Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import static com.telvelia.vortex.stubs.CognitoStandIn.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * playlist matches the key as a backup hour or an archive, gathers the recorded spans from the
 * store, and walks the range in 6 s steps, listing a segment only where a span covers its start
 * and marking a discontinuity after a gap; each entry is named quality_epochSecond.ts, a name that
 * segment parses back. segment turns that name into an MPEG-TS file: a PAT and a PMT packet, each
 * carrying a CRC-32 that psi computes, then packets on PID 0x100 that carry one access unit, with
 * its start second as the PTS at 90 kHz. accessUnit writes the SPS, PPS and slice fields through
 * the fixed-width and Exp-Golomb writers of Bits, and nal adds the emulation-prevention bytes.
 */
final class HlsRecordings {
    private static final int SEGMENT_SECONDS = 6;
    private static final Pattern BACKUP = Pattern.compile("([^/]+)/recbackup/(\\d{4}/\\d{2}/\\d{2}/\\d{2})/playback(_sd)?\\.m3u8");
    private static final Pattern ARCHIVE = Pattern.compile("([^/]+)/archive/([^/]+)/playback\\.m3u8");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern SEGMENT = Pattern.compile(".*/(hd|sd)_(\\d+)\\.ts");

    private HlsRecordings() {}

    /** The media playlist at this CDN key, or null where nothing was recorded (the CDN's 404). */
    static String playlist(Store store, String key) {
        Matcher backup = BACKUP.matcher(key);
        Matcher archive = ARCHIVE.matcher(key);
        List<long[]> spans = new ArrayList<>();
        String thing, quality;
        long from, to;
        if (backup.matches()) {
            thing = backup.group(1);
            quality = backup.group(3) == null ? "hd" : "sd";
            from = LocalDateTime.parse(backup.group(2), DateTimeFormatter.ofPattern("yyyy/MM/dd/HH")).toEpochSecond(ZoneOffset.UTC);
            to = Math.min(from + 3600, Instant.now().getEpochSecond());
            for (JsonElement t : store.filter("timelines", t -> thing.equals(str(t, "thingName")))) {
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("segments")) {
                    spans.add(new long[] {Instant.parse(str(s.getAsJsonObject(), "startAt")).getEpochSecond(), Instant.parse(str(s.getAsJsonObject(), "endAt")).getEpochSecond()});
                }
            }
        } else if (archive.matches()) {
            thing = archive.group(1);
            JsonObject record = store.find("archives", a -> thing.equals(str(a, "thingName")) && archive.group(2).equals(str(a, "createdAt")));
            if (record == null) return null;
            quality = "SD".equals(str(record, "quality")) ? "sd" : "hd";
            from = Instant.parse(str(record, "startAt")).getEpochSecond();
            to = Instant.parse(str(record, "endAt")).getEpochSecond();
            spans.add(new long[] {from, to});
        } else {
            return null;
        }
        JsonObject device = store.find("devices", d -> thing.equals(str(d, "thingName")));
        boolean fisheye = device != null && device.get("fisheye").getAsBoolean();
        StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        String[][] lens = {{"mounttype", fisheye ? "ceiling" : "none"}, {"hdresolution", "1920x1080"}, {"centerx", fisheye ? "960" : "0"},
                {"centery", fisheye ? "540" : "0"}, {"radius", fisheye ? "540" : "0"}, {"lensid", "0"}};
        for (String[] l : lens) out.append("#EXT-X-SESSION-DATA:DATA-ID=\"com.vsaas.").append(l[0]).append("\",VALUE=\"").append(l[1]).append("\"\n");
        int count = 0;
        long last = -1;
        for (long t = from; t < to; t += SEGMENT_SECONDS) {
            long at = t;
            long end = -1;
            for (long[] s : spans) if (s[0] <= at && at < s[1]) end = Math.max(end, s[1]);
            if (end < 0) continue;
            if (last >= 0 && last != at) out.append("#EXT-X-DISCONTINUITY\n");
            long length = Math.min(SEGMENT_SECONDS, Math.min(end, to) - at);
            out.append("#EXT-X-PROGRAM-DATE-TIME:").append(DATE_TIME.format(Instant.ofEpochSecond(at)))
                    .append('\n').append(String.format(Locale.ROOT, "#EXTINF:%.6f,\n", (double) length)).append(quality).append('_').append(at).append(".ts\n");
            last = at + length;
            count++;
        }
        if (count == 0) return null;
        return out.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The MPEG-TS segment at this CDN key (named by quality and wall-clock start), or null. */
    static byte[] segment(String key) {
        Matcher m = SEGMENT.matcher(key);
        if (!m.matches()) return null;
        boolean hd = "hd".equals(m.group(1));
        byte[] frame = accessUnit(hd ? 1920 : 640, hd ? 1080 : 360);
        long pts = (Long.parseLong(m.group(2)) * 90000L) & ((1L << 33) - 1);
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.write(new byte[] {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5}, 0, 9);
        pes.write(0x21 | (int) ((pts >> 29) & 0x0e));
        pes.write((int) (pts >> 22));
        pes.write((int) ((pts >> 14) | 1));
        pes.write((int) (pts >> 7));
        pes.write((int) ((pts << 1) | 1));
        pes.write(frame, 0, frame.length);
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        int[] cc = new int[1];
        psi(ts, 0, new byte[] {0x00, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00});
        psi(ts, 0x1000, new byte[] {0x02, (byte) 0xB0, 18, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
                0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00});
        byte[] payload = pes.toByteArray();
        for (int off = 0; off < payload.length; off += 184) packet(ts, 0x100, off == 0, cc[0]++ & 0xf, payload, off, Math.min(184, payload.length - off));
        return ts.toByteArray();
    }

    /** A PSI section (PAT or PMT) with its CRC in one TS packet. */
    private static void psi(ByteArrayOutputStream ts, int pid, byte[] section) {
        byte[] payload = new byte[184];
        java.util.Arrays.fill(payload, (byte) 0xff);
        payload[0] = 0;
        System.arraycopy(section, 0, payload, 1, section.length);
        int crc = -1;
        for (byte b : section) {
            crc ^= (b & 0xff) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) payload[1 + section.length + i] = (byte) (crc >>> (24 - 8 * i));
        packet(ts, pid, true, 0, payload, 0, 184);
    }

    private static void packet(ByteArrayOutputStream ts, int pid, boolean start, int cc, byte[] payload, int off, int len) {
        ts.write(0x47);
        ts.write((start ? 0x40 : 0) | (pid >> 8));
        ts.write(pid & 0xff);
        if (len == 184) {
            ts.write(0x10 | cc);
        } else {
            ts.write(0x30 | cc);
            ts.write(183 - len);
            if (183 - len > 0) ts.write(0x00);
            for (int i = 0; i < 182 - len; i++) ts.write(0xff);
        }
        ts.write(payload, off, len);
    }

    /** Access-unit delimiter, SPS, PPS and one IDR slice of DC-predicted 16x16 intra blocks (a grey picture). */
    private static byte[] accessUnit(int width, int height) {
        int mbWide = (width + 15) / 16, mbHigh = (height + 15) / 16;
        ByteArrayOutputStream es = new ByteArrayOutputStream();
        nal(es, 0x09, new byte[] {0x10});
        Bits sps = new Bits();
        sps.u(8, 66); sps.u(8, 0xC0); sps.u(8, 30); sps.ue(0); sps.ue(0); sps.ue(2); sps.ue(1); sps.u(1, 0);
        sps.ue(mbWide - 1); sps.ue(mbHigh - 1); sps.u(1, 1); sps.u(1, 1);
        sps.u(1, 1); sps.ue(0); sps.ue((mbWide * 16 - width) / 2); sps.ue(0); sps.ue((mbHigh * 16 - height) / 2); sps.u(1, 0);
        nal(es, 0x67, sps.rbsp());
        Bits pps = new Bits();
        pps.ue(0); pps.ue(0); pps.u(1, 0); pps.u(1, 0); pps.ue(0); pps.ue(0); pps.ue(0); pps.u(1, 0); pps.u(2, 0);
        pps.se(0); pps.se(0); pps.se(0); pps.u(1, 1); pps.u(1, 0); pps.u(1, 0);
        nal(es, 0x68, pps.rbsp());
        Bits slice = new Bits();
        slice.ue(0); slice.ue(7); slice.ue(0); slice.u(4, 0); slice.ue(0); slice.u(1, 0); slice.u(1, 0); slice.se(0); slice.ue(1);
        // each macroblock: mb_type I_16x16_2_0_0 (DC), chroma DC, qp delta 0, no DC coefficients
        for (int i = 0; i < mbWide * mbHigh; i++) { slice.ue(3); slice.ue(0); slice.se(0); slice.u(1, 1); }
        nal(es, 0x65, slice.rbsp());
        return es.toByteArray();
    }

    private static void nal(ByteArrayOutputStream es, int header, byte[] rbsp) {
        es.write(new byte[] {0, 0, 0, 1, (byte) header}, 0, 5);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xff) <= 3) { es.write(3); zeros = 0; }
            es.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        void u(int bits, long value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | (int) ((value >> i) & 1);
                if (++count == 8) { out.write(current); current = 0; count = 0; }
            }
        }

        void ue(int value) {
            int x = value + 1, length = 32 - Integer.numberOfLeadingZeros(x);
            u(length - 1, 0);
            u(length, x);
        }

        void se(int value) { ue(value <= 0 ? -2 * value : 2 * value - 1); }

        byte[] rbsp() {
            u(1, 1);
            while (count != 0) u(1, 0);
            return out.toByteArray();
        }
    }
}
