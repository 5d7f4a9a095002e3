/*
 * Writes objects in protobuf wire format to the stream held in out, choosing the encoding from
 * each value's runtime type. Text and byte arrays become length-delimited fields, Double and Float
 * become fixed little-endian fields, and other numbers, booleans and enums become varints;
 * anything else goes to a per-class encoder or the fallback. Message encoders receive this
 * instance and write their fields back through the add methods, so control recurses through
 * encodeObject and encodeMessage. Nested messages are encoded twice, once into a counting stream
 * to learn their length and once for real after the key and length prefix, so encoders must
 * produce the same bytes both times.
 */
package app.encoding.proto;

import app.holder.IntValueHolder;
import app.util.CountingOutputStream;
import app.util.FieldContext;

import app.encoding.DataEncoder;
import app.encoding.ErrorAcceptor;
import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ValueEncoder;

import app.encoding.defaults.IntEncodingConfig;

import app.reflect.ReflectUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final public class ProtobufEncoder implements DataEncoder {
    /**
     * Charset for CharSequence values, set in the static block.
     */
    public static final Charset UTF_8;
    /**
     * Descriptors named key and value, with tags 1 and 2, built in the static block below.
     */
    public static final FieldDescriptor keyDescriptor;
    public static final FieldDescriptor valueDescriptor;
    public static final IntEncodingConfig mapEntryEncoder = new IntEncodingConfig(1);
    /**
     * A single context reused for every classEncoders call; its fields are overwritten just before
     * each use.
     */
    public final FieldContext valueSink = new FieldContext(this, 1);
    /**
     * Keyed by exact runtime class through getClass, so subclasses don't match; values are
     * ErrorAcceptor message encoders.
     */
    public final HashMap objectEncoders;
    /**
     * Keyed by exact runtime class and checked only after objectEncoders misses; values are
     * ValueEncoders that write through valueSink.
     */
    public final HashMap classEncoders;
    public final IntEncodingConfig fallbackEncoder;
    /**
     * Current sink; encodeMessage swaps it for a counting stream while measuring and then restores
     * it.
     */
    public OutputStream out;

    public ProtobufEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap classEncoders, IntEncodingConfig fallbackEncoder) {
        this.out = output;
        this.objectEncoders = objectEncoders;
        this.classEncoders = classEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf annotation; a descriptor without one
     * throws EncodingException instead of writing an untagged field.
     */
    public static int tagOf(FieldDescriptor descriptor) {
        Annotation annotation = (Annotation) descriptor.annotations.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufAnnotation) annotation).tag;
        }
    }

    /**
     * Writes the key tag<<3|1 (the 64-bit wire type), then the 8 little-endian IEEE bytes. With
     * skipDefault both 0.0 and -0.0 are omitted because they compare equal to zero, while NaN is
     * still written.
     */
    public final void encodeDouble(FieldDescriptor descriptor, double value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != (double) 0.0F) {
            this.writeVarint32(tagOf(descriptor) << 3 | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        }
    }

    /**
     * Varint field: the key tag<<3 (wire type 0), then the value. A negative int takes five bytes
     * because writeVarint32 shifts unsigned.
     */
    public final void encodeInt(FieldDescriptor descriptor, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Annotation annotation = (Annotation) descriptor.annotations.get(Protobuf.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                this.writeVarint32(((ProtobufAnnotation) annotation).tag << 3);
                this.writeVarint32(value);
            }
        }
    }

    /**
     * A null value writes nothing, whatever skipDefault says.
     */
    public final void encodeObject(FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence text = (CharSequence) value;
                if (skipDefault && text.length() == 0) {
                    return;
                }

                // Wire type 2: the key, the byte length of the UTF-8 form, then the bytes. The
                // length counts bytes, not chars, so "é" gives length 2.
                this.writeVarint32(tagOf(descriptor) << 3 | 2);
                byte[] bytes = text.toString().getBytes(UTF_8);
                this.writeVarint32(bytes.length);
                this.out.write(bytes);
            } else if (value instanceof Collection) {
                // Each element is written as its own field with the same tag; passing skipDefault
                // false means zero or empty elements are still emitted.
                for (Object element : (Collection) value) {
                    this.encodeObject(descriptor, element, false);
                }
            } else if (value instanceof Map) {
                // Each entry becomes a nested length-delimited message, encoded by mapEntryEncoder
                // under this field's tag.
                for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                    this.encodeMessage(mapEntryEncoder, descriptor, entry, false);
                }
            } else {
                // Double and Float are tested before the general Number branch so that they get
                // fixed-width encoding rather than a varint.
                if (value instanceof Double) {
                    this.encodeDouble(descriptor, (Double) value, skipDefault);
                } else {
                    if (value instanceof Float) {
                        float floatValue = (Float) value;
                        if (skipDefault && floatValue == 0.0F) {
                            return;
                        }

                        // Wire type 5: the key, then the 4 little-endian float bytes.
                        this.writeVarint32(tagOf(descriptor) << 3 | 5);
                        this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                    } else if (value instanceof Number) {
                        // Integer, Long, Short and other Number types go through longValue as a
                        // varint; a negative value fills ten bytes.
                        long longValue = ((Number) value).longValue();
                        if (!skipDefault || longValue != 0L) {
                            Annotation annotation = (Annotation) descriptor.annotations.get(Protobuf.class);
                            if (annotation == null) {
                                throw new EncodingException("Field has no @Protobuf config");
                            }

                            this.writeVarint32(((ProtobufAnnotation) annotation).tag << 3);
                            this.writeVarint64(longValue);
                        }
                    } else if (value instanceof Boolean) {
                        // Booleans become varint 1 or 0, so false is omitted when skipDefault is
                        // set.
                        this.encodeInt(descriptor, (Boolean) value ? 1 : 0, skipDefault);
                    } else if (value instanceof byte[]) {
                        byte[] bytes = (byte[]) value;
                        if (skipDefault && bytes.length == 0) {
                            return;
                        }

                        this.writeVarint32(tagOf(descriptor) << 3 | 2);
                        this.writeVarint32(bytes.length);
                        this.out.write(bytes);
                    } else {
                        Class valueClass = value.getClass();
                        // A match on the exact class is written as a nested length-delimited
                        // message.
                        ErrorAcceptor messageEncoder = (ErrorAcceptor) this.objectEncoders.get(valueClass);
                        if (messageEncoder != null) {
                            this.encodeMessage(messageEncoder, descriptor, value, skipDefault);
                        } else {
                            valueClass = value.getClass();
                            ValueEncoder valueEncoder = (ValueEncoder) this.classEncoders.get(valueClass);
                            if (valueEncoder != null) {
                                // Because valueSink is shared, inline, the descriptor and
                                // skipDefault are reset here before the context is handed to the
                                // encoder.
                                FieldContext context = this.valueSink;
                                context.inline = false;
                                context.fieldDescriptor = descriptor;
                                context.skipDefault = skipDefault;
                                valueEncoder.encode(value, context);
                            } else if (value instanceof IntValueHolder) {
                                this.encodeInt(descriptor, ((IntValueHolder) value).value, true);
                            } else if (value instanceof Enum) {
                                this.encodeInt(descriptor, ((Enum) value).ordinal(), true);
                            } else {
                                // Nothing else matched, so the value is treated as a message and
                                // fallbackEncoder writes its fields.
                                this.encodeMessage(this.fallbackEncoder, descriptor, value, skipDefault);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The first pass runs the encoder into a counting stream and takes size from its count; the
     * second pass writes the key, the size and the real bytes. For example, a message whose fields
     * take 3 bytes is emitted as its key, 0x03, then those 3 bytes.
     */
    public final void encodeMessage(ErrorAcceptor encoder, FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        // first pass only measures the encoded length
        CountingOutputStream counter = new CountingOutputStream(1);
        counter.count = 0L;

        long size;
        try {
            OutputStream previous = this.out;
            this.out = counter;

            try {
                encoder.encode(value, this);
            } finally {
                // Restoring out in finally keeps later writes going to the real stream even when
                // the measuring pass throws.
                this.out = previous;
            }

            size = counter.count;
        } catch (Throwable error) {
            try {
                counter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }

            throw error;
        }

        counter.close();
        // With skipDefault, a message that wrote zero bytes is dropped entirely, key included.
        if (!skipDefault || size != 0L) {
            this.writeVarint32(tagOf(descriptor) << 3 | 2);
            this.writeVarint64(size);
            encoder.encode(value, this);
        }

    }

    /**
     * Base-128 varint: the low 7 bits go first, and the high bit marks that more bytes follow. For
     * example, 300 has bits above 127, so 300&127|128 = 172 (0xAC) is written, the value becomes
     * 2, and 2 is written last, giving AC 02.
     */
    public final void writeVarint32(int value) throws IOException {
        // -128 masks every bit above the low seven, and >>> lets negative values end after five
        // bytes instead of looping forever.
        while ((value & -128) != 0) {
            this.out.write(value & 127 | 128);
            value >>>= 7;
        }

        this.out.write(value & 127);
    }

    /**
     * Same scheme over 64 bits, using up to ten bytes, as for -1L.
     */
    public final void writeVarint64(long value) throws IOException {
        while ((value & -128L) != 0L) {
            this.out.write((int) value & 127 | 128);
            value >>>= 7;
        }

        this.out.write((int) value & 127);
    }

    /**
     * The add methods always skip defaults and return this, so message encoders can chain calls.
     */
    @Override
    final public DataEncoder addBoolean(FieldDescriptor descriptor, boolean value) throws IOException {
        this.encodeInt(descriptor, value ? 1 : 0, true);
        return this;
    }

    @Override
    final public DataEncoder addInt(FieldDescriptor descriptor, int value) throws IOException {
        this.encodeInt(descriptor, value, true);
        return this;
    }

    @Override
    final public DataEncoder addDouble(FieldDescriptor descriptor, double value) throws IOException {
        this.encodeDouble(descriptor, value, true);
        return this;
    }

    @Override
    final public DataEncoder addObject(FieldDescriptor descriptor, Object value) throws IOException {
        this.encodeObject(descriptor, value, true);
        return this;
    }

    /**
     * This method checks zero itself, so 0L is always omitted.
     */
    @Override
    final public DataEncoder addLong(FieldDescriptor descriptor, long value) throws IOException {
        if (value != 0L) {
            Annotation annotation = (Annotation) descriptor.annotations.get(Protobuf.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                this.writeVarint32(((ProtobufAnnotation) annotation).tag << 3);
                this.writeVarint64(value);
            }
        }

        return this;
    }

    static {
        // Each descriptor gets a single-entry annotation map holding its own ProtobufAnnotation; a
        // fresh HashMap is created for the second one.
        ProtobufAnnotation keyAnnotation = new ProtobufAnnotation(1);
        HashMap map = new HashMap();
        map.put(Protobuf.class, keyAnnotation);
        keyDescriptor = new FieldDescriptor("key", ReflectUtil.toMap(map));
        ProtobufAnnotation valueAnnotation = new ProtobufAnnotation(2);
        map = new HashMap();
        map.put(Protobuf.class, valueAnnotation);
        valueDescriptor = new FieldDescriptor("value", ReflectUtil.toMap(map));
        UTF_8 = Charset.forName("UTF-8");
    }
}
