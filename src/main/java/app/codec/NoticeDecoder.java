/*
 * Turns an embedded Base64 literal into the static data array once, at class initialization, and
 * inflates the bytes when they start with the gzip header. The decode pass reads the text byte by
 * byte through a lookup table. It skips characters whose table value lies from -5 to -2 and gives
 * up with null on any value below -5. Every other character goes into a four-slot group, and each
 * full group turns into one to three output bytes, depending on where '=' padding sits. Instances
 * hold only four mutable counters that the constructor sets, and none of them touch data.
 */
package app.codec;

import app.base64.Base64Tables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

public final class NoticeDecoder {
    /**
     * Stays null when the input held a rejected character; otherwise holds the decoded bytes,
     * inflated when gzip was detected.
     */
    public static final byte[] data;
    public int count;
    public int stage;
    public final int[] rules;
    public int value;

    // Decodes the embedded Base64 text and inflates it when it is gzip-compressed.
    static {
        byte[] source;
        try {
            // Encoding the literal as UTF-8 gives one byte per character, since the text is all
            // ASCII; the fallback below uses the platform default charset.
            source = "DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo=".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            source = "DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo=".getBytes();
        }
        int length = source.length;
        byte[] table = Base64Tables.DECODE_TABLE;
        // Sized as an upper bound: every four characters yield at most three bytes, and skipped
        // characters only lower the real count, so 8 characters reserve 6 bytes.
        byte[] buffer = new byte[length * 3 / 4];
        byte[] quad = new byte[4];
        int index = 0;
        int quadLength = 0;
        int outLength = 0;
        byte[] decoded;
        while (true) {
            if (index < length) {
                // Masking with 127 keeps the table index in 0..127, so a byte with the high bit
                // set, such as 0xC1, is looked up as 65 rather than as a negative index.
                byte current = (byte) (source[index] & Byte.MAX_VALUE);
                byte decodedValue = table[current];
                if (decodedValue < -5) {
                    System.err.println("Bad Base64 input character at " + index + ": " + ((int) source[index]) + "(decimal)");
                    decoded = null;
                    break;
                }
                if (decodedValue < -1) {
                    index++;
                    continue;
                }
                // Characters are gathered until four are held; only the fourth one falls through
                // to the conversion below.
                int nextLength = quadLength + 1;
                quad[quadLength] = current;
                if (nextLength <= 3) {
                    quadLength = nextLength;
                    index++;
                    continue;
                }
                byte third = quad[2];
                int written;
                // A '=' (ASCII 61) in the third slot means two sextets carry 12 bits, and only one
                // byte results. For sextets 16 and 16, the bits are 0x410000 and the byte is 0x41.
                if (third == 61) {
                    buffer[outLength] = (byte) (((table[quad[0]] & 0xff) << 18 | (table[quad[1]] & 0xff) << 12) >>> 16);
                    written = 1;
                } else {
                    byte fourth = quad[3];
                    // With padding only in the fourth slot, three sextets give 18 bits, and the
                    // top two bytes of the 24-bit value are kept.
                    if (fourth == 61) {
                        int bits = (table[quad[0]] & 0xff) << 18 | (table[quad[1]] & 0xff) << 12 | (table[third] & 0xff) << 6;
                        buffer[outLength] = (byte) (bits >>> 16);
                        buffer[outLength + 1] = (byte) (bits >>> 8);
                        written = 2;
                    } else {
                        try {
                            // A full group packs four sextets into 24 bits, highest first, and
                            // splits them into three bytes.
                            int firstBits = (table[quad[0]] & 0xff) << 18;
                            int upperBits = (table[quad[1]] & 0xff) << 12 | firstBits | (table[third] & 0xff) << 6;
                            int bits = table[fourth] & 0xff | upperBits;
                            buffer[outLength] = (byte) (bits >> 16);
                            buffer[outLength + 1] = (byte) (bits >> 8);
                            buffer[outLength + 2] = (byte) bits;
                            written = 3;
                        } catch (Exception e) {
                            // On failure, each character of the group and its table value is
                            // printed to standard output.
                            PrintStream printStream = System.out;
                            printStream.println(((int) quad[0]) + ": " + ((int) table[quad[0]]));
                            printStream.println(((int) quad[1]) + ": " + ((int) table[quad[1]]));
                            printStream.println(((int) quad[2]) + ": " + ((int) table[quad[2]]));
                            printStream.println(((int) quad[3]) + ": " + ((int) table[quad[3]]));
                            written = -1;
                        }
                    }
                }
                outLength += written;
                // After a group whose last character was '=', the loop drops to the finishing
                // step, so any text after the padding is ignored. Otherwise the group restarts.
                // Any leftover one to three characters at the end of the input never form a group
                // and give no bytes.
                if (current != 61) {
                    quadLength = 0;
                    index++;
                    continue;
                }
            }
            // Trims the oversized buffer to the bytes actually written.
            decoded = new byte[outLength];
            System.arraycopy(buffer, 0, decoded, 0, outLength);
            break;
        }
        // 35615 is 0x8B1F, so this checks for the gzip magic bytes 0x1F, 0x8B in that order.
        // Masking the second byte with 65280 removes the sign extension from shifting a negative
        // byte.
        if (decoded != null && decoded.length >= 4 && 35615 == (decoded[0] & 255 | decoded[1] << 8 & 65280)) {
            byte[] chunk = new byte[2048];
            GZIPInputStream gzipInputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayInputStream = new ByteArrayInputStream(decoded);
                gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                while (true) {
                    // Reads in 2048-byte chunks until read returns -1, at the end of the stream,
                    // and appends each chunk.
                    int read = gzipInputStream.read(chunk);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(chunk, 0, read);
                }
                decoded = byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                // the undecompressed bytes are kept
            } finally {
                // Each stream is closed in its own try, so a failing close, or a null stream left
                // by a constructor that threw, cannot stop the others from being closed.
                try {
                    byteArrayOutputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    gzipInputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    byteArrayInputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        data = decoded;
    }

    /**
     * The rules array is fresh for each instance, and value starts equal to its first entry.
     */
    public NoticeDecoder() {
        this.count = 0;
        this.rules = new int[]{10000, 5000, 1000};
        this.stage = 0;
        this.value = 10000;
    }
}
