/*
 * Builds one shared instance when the class loads and fills its decoder field with a new
 * NoticeDecoder, so NoticeDecoder's static decoding runs first.
 */
package app.codec;

public final class DecoderHolder {
    public static final DecoderHolder instance;
    public NoticeDecoder decoder;

    static {
        DecoderHolder decoderHolder = new DecoderHolder();
        decoderHolder.decoder = new NoticeDecoder();
        instance = decoderHolder;
    }
}
