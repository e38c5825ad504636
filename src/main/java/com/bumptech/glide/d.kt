/*
 * Holds an abstract request hook c and static helpers for media and image loading. a scans a byte
 * reader of SEI messages and hands matching caption payloads to b, which copies them into every
 * sample output. f, g, h and i try header parsers in list order and return the first answer other
 * than unknown, rewinding or resetting the source between parsers so each reads from the start.
 * The remaining helpers turn Bundle lists into immutable lists, size hash maps, build single-entry
 * maps, merge text styles and map nullable Booleans to and from bytes.
 */
package com.bumptech.glide

import android.os.Bundle
import android.util.Log
import bytes.ByteBuffers
import com.android.volley.toolbox.h_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.a_2
import com.google.android.exoplayer2.g_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.a0_2
import com.google.common.collect.y_2
import extractor.SampleOutput
import imageheader.HeaderParser
import imageheader.ParserReader
import mediautil.ByteReader
import network.NetworkRequest
import pool.BufferPool
import subtitle.TextStyle
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections

/**
 * Subclasses implement c to turn a request and its headers into an h_2, possibly throwing
 * IOException.
 */
abstract class d {

    @Throws(IOException::class)
    abstract fun c(request: NetworkRequest?, headers: Map<*, *>?): h_2?

    companion object {

        /** Walks the SEI messages in [data] and forwards caption payloads to [outputs]. */
        @JvmStatic
        fun a(timeUs: Long, data: ByteReader, outputs: Array<SampleOutput>) {
            // Stops when one byte or less remains, since a message needs at least a type byte and
            // a size byte.
            while (true) {
                if (data.bytesLeft() <= 1) {
                    return
                }
                // Type and size are each a run of 0xFF bytes plus a final byte.
                var payloadType = 0
                var typeByte: Int
                // Example: bytes 0xFF, 0xFF, 0x10 sum to 255 + 255 + 16 = 526; running out of
                // bytes mid-run sets the value to -1.
                do {
                    if (data.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    typeByte = data.readUnsignedByte()
                    payloadType += typeByte
                } while (typeByte == 255)
                var payloadSize = 0
                var sizeByte: Int
                // Size uses the same encoding; a type that ran out leaves no bytes here, so the
                // size becomes -1 as well.
                do {
                    if (data.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    sizeByte = data.readUnsignedByte()
                    payloadSize += sizeByte
                } while (sizeByte == 255)
                // The target is computed before the payload is read, so the reader jumps past the
                // whole payload however many bytes the caption check consumed.
                var nextPosition = data.position + payloadSize
                if (payloadSize != -1 && payloadSize <= data.bytesLeft()) {
                    // Only payload type 4 of at least 8 bytes is examined; fields are read as
                    // header, provider, an identifier when provider is 49, type, then one skipped
                    // byte when provider is 47.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val headerCode = data.readUnsignedByte()
                        val providerCode = data.readUnsignedShort()
                        val identifier = if (providerCode == 49) data.readInt() else 0
                        val typeCode = data.readUnsignedByte()
                        if (providerCode == 47) {
                            data.skipBytes(1)
                        }
                        // A caption needs header 181, provider 49 or 47 and type 3; provider 49
                        // must also carry identifier 1195456820.
                        var isCaption = headerCode == 181 && (providerCode == 49 || providerCode == 47) && typeCode == 3
                        if (providerCode == 49) {
                            isCaption = isCaption && identifier == 1195456820
                        }
                        if (isCaption) {
                            b(timeUs, data, outputs)
                        }
                    }
                } else {
                    // A missing or oversized size moves to the limit, so the next pass finds no
                    // bytes left and returns.
                    Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPosition = data.limit
                }
                data.setPosition(nextPosition)
            }
        }

        @JvmStatic
        fun b(timeUs: Long, data: ByteReader, outputs: Array<SampleOutput>) {
            // Bit 0x40 of flags must be set or nothing is written; the byte after flags is
            // skipped.
            val flags = data.readUnsignedByte()
            if ((flags and 0x40) != 0) {
                data.skipBytes(1)
                // Each caption entry is three bytes long.
                val sampleLength = (flags and 0x1f) * 3
                // Example: flags 0x45 hold 5 in the low five bits, giving 15 bytes; position
                // returns to start for each output so every output gets the same bytes.
                val start = data.position
                for (output in outputs) {
                    data.setPosition(start)
                    output.sampleData(data, sampleLength)
                    // Metadata is written only when timeUs is not the sentinel
                    // -9223372036854775807; the sample data is sent either way.
                    if (timeUs != -9223372036854775807L) {
                        output.sampleMetadata(timeUs, 1, sampleLength, 0, null)
                    }
                }
            }
        }

        // Builds an ImmutableList by calling creator.fromBundle on each element, which must be a
        // Bundle; a null result fails at !!. The array starts at 4 slots and grows through y_2.d
        // when the next item would not fit, then ImmutableList.y takes the first count slots.
        @JvmStatic
        fun d(creator: g_2<*>, bundleList: ArrayList<*>): ImmutableList<*> {
            val empty: a0_2 = ImmutableList.c
            y_2.a(4, "initialCapacity")
            var contents = arrayOfNulls<Any>(4)
            var i = 0
            var count = 0
            while (i < bundleList.size) {
                val bundle = bundleList[i] as Bundle
                val item = creator.fromBundle(bundle)!!
                val newCount = count + 1
                if (contents.size < newCount) {
                    contents = Arrays.copyOf(contents, y_2.d(contents.size, newCount))
                }
                contents[count] = item
                i++
                count = newCount
            }
            return ImmutableList.y(count, contents)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun f(pool: BufferPool?, inputStream: InputStream?, parsers: List<*>): Int {
            // A null stream returns -1, the same value as no parser matching.
            if (inputStream == null) {
                return -1
            }
            // Streams without mark support are wrapped in a_2 with the pool; the mark limit of
            // 5242880 bytes (5 MiB) lets parsers read ahead and still reset.
            val buffer = if (inputStream.markSupported()) inputStream else a_2(inputStream, pool)
            buffer.mark(5242880)
            return g(parsers, i3_2(buffer, pool, 5))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun g(parsers: List<*>, reader: ParserReader): Int {
            val size = parsers.size
            for (i in 0 until size) {
                val result = reader.read(parsers[i] as HeaderParser)
                if (result != -1) {
                    return result
                }
            }
            return -1
        }

        // A null buffer is UNKNOWN. The buffer is rewound in finally after each parser, even when
        // it throws, so the next parser and the caller see it from the start.
        @JvmStatic
        @Throws(IOException::class)
        fun h(parsers: List<*>, byteBuffer: ByteBuffer?): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val type = try {
                    parser.getTypeFromBuffer(byteBuffer)
                } finally {
                    ByteBuffers.rewind(byteBuffer)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun i(pool: BufferPool?, inputStream: InputStream?, parsers: List<*>): ImageType {
            if (inputStream == null) {
                return ImageType.UNKNOWN
            }
            // Same wrapping and mark as f; reset after each parser returns the stream to the mark,
            // so every parser reads the same leading bytes.
            val buffer = if (inputStream.markSupported()) inputStream else a_2(inputStream, pool)
            buffer.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val type = try {
                    parser.getTypeFromStream(buffer)
                } finally {
                    buffer.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /** Capacity for a hash map that holds [expectedSize] entries without resizing. */
        @JvmStatic
        fun j(expectedSize: Int): Int {
            // Below 3 adds one (0 gives 1, 2 gives 3); below 2^30 divides by 0.75 and adds 1, so
            // 12 gives 17; larger values give Int.MAX_VALUE and negative input is returned
            // unchanged.
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        fun e(map: Map<*, *>, key: Any?): Any? {
            // When map is an l_2, its c() result is returned without looking up key.
            if (map is kotlin.collections.l_2<*, *>) {
                return map.c()
            }
            val value = map[key]
            // Tells a missing key from a key mapped to null: only a null value whose key is absent
            // throws NoSuchElementException.
            if (value == null && !map.containsKey(key)) {
                throw NoSuchElementException("Key $key is missing in the map.")
            }
            return value
        }

        @JvmStatic
        fun m(map: Map<*, *>): Map<*, *> {
            // Copies the first entry into an immutable single-entry map; an empty map makes next()
            // throw NoSuchElementException.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        @JvmStatic
        fun k(pair: Pair<*, *>): Map<*, *> {
            return Collections.singletonMap(pair.first, pair.second)
        }

        /** Merges the styles named by [styleIds] into [style], or builds one when it is null. */
        @JvmStatic
        fun l(
            style: TextStyle?,
            styleIds: Array<String>?,
            globalStyles: Map<String?, TextStyle?>
        ): TextStyle? {
            // With no style, null ids give null, one id returns the global style itself (null when
            // unknown), and several ids merge in order into a new TextStyle; an empty id array
            // falls through to return null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    val combined = TextStyle()
                    for (id in styleIds) {
                        combined.inherit(globalStyles[id])
                    }
                    return combined
                }
            } else {
                // A given style is changed in place, inheriting each named global style in array
                // order, and returned; null or empty ids leave it as is.
                if (styleIds != null && styleIds.size == 1) {
                    style.inherit(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.inherit(globalStyles[id])
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun n(bool: Boolean?): Byte {
            // Encodes true as 1, false as 0 and null as -1; p decodes these and maps any other
            // byte to null.
            val b: Int
            if (bool != null) {
                if (bool) {
                    return 1
                }
                b = 0
            } else {
                b = -1
            }
            return b.toByte()
        }

        @JvmStatic
        fun p(byte: Byte): Boolean? {
            val i = byte.toInt()
            if (i != 0) {
                if (i != 1) {
                    return null
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun o(number: Int): Int {
            // Returns the value in 1..3 whose value minus one equals number: 0 gives 1, 1 gives 2,
            // 2 gives 3, and any other number falls back to 1.
            val values = intArrayOf(1, 2, 3)
            for (index in 0 until 3) {
                val value = values[index]
                val ordinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (ordinal == number) {
                    return value
                }
            }
            return 1
        }
    }
}
