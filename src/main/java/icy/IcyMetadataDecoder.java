/*
 * Turns ICY metadata bytes into a Metadata holding an IcyInfo with the stream title and URL. The
 * bytes are decoded with a primary charset, then with a fallback one, and the text is scanned for
 * key='value'; pairs. The raw bytes go into the result in every case, with title and URL left null
 * if both decodings fail.
 */
package icy;

import charsets.TextCharsets;

import com.bumptech.glide.c_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import metadata.MetadataBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends c_2 {
    /**
     * Both decoders are reused across calls, so each is reset after every use to keep state from
     * leaking into the next buffer.
     */
    public final CharsetDecoder primaryDecoder;
    public final CharsetDecoder fallbackDecoder;
    /**
     * DOTALL lets values span line breaks; the lazy groups end each match at the first
     * quote-semicolon, so "StreamTitle='A';StreamUrl='b';" gives two matches.
     */
    public static final Pattern icyPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    public IcyMetadataDecoder() {
        this.primaryDecoder = TextCharsets.PRIMARY.newDecoder();
        this.fallbackDecoder = TextCharsets.FALLBACK.newDecoder();
    }

    @Override
    public final Metadata v(final MetadataBuffer inputBuffer, final ByteBuffer buffer) {
        CharsetDecoder fallback = this.fallbackDecoder;
        CharsetDecoder primary = this.primaryDecoder;

        // Decode with the primary charset, falling back to the second one; null if both fail.
        String text;
        try {
            text = primary.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            primary.reset();
            ((Buffer) buffer).rewind();

            try {
                text = fallback.decode(buffer).toString();
            } catch (CharacterCodingException e2) {
                text = null;
            } finally {
                fallback.reset();
                ((Buffer) buffer).rewind();
            }
        } finally {
            primary.reset();
            ((Buffer) buffer).rewind();
        }

        // Decoding advanced the position, but the finally blocks rewound it, so this copies the
        // whole buffer up to its limit.
        byte[] data = new byte[buffer.limit()];
        buffer.get(data);
        if (text == null) {
            return new Metadata(new IcyInfo((String) null, (String) null, data));
        } else {
            String url = null;
            String title = null;
            Matcher matcher = icyPattern.matcher(text);
            // Each search starts where the last match ended; a match is at least four characters
            // long, so the loop always advances.
            for (int index = 0; matcher.find(index); index = matcher.end()) {
                String key = matcher.group(1);
                String value = matcher.group(2);
                if (key != null) {
                    String normalizedKey = com.google.common.base.a_2.h(key);
                    // Keys are compared after normalization; a repeated key keeps its last value,
                    // and other keys are ignored.
                    if (!normalizedKey.equals("streamurl")) {
                        if (normalizedKey.equals("streamtitle")) {
                            title = value;
                        }
                    } else {
                        url = value;
                    }
                }
            }

            return new Metadata(new IcyInfo(title, url, data));
        }
    }
}
