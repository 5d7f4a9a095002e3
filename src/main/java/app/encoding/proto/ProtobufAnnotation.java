/*
 * Runtime value of the Protobuf annotation that holds only a field tag. Equality and hashing
 * depend on the tag alone, so instances with equal tags are interchangeable as keys.
 */
package app.encoding.proto;

/**
 * {@link Protobuf} implementation.
 */
public final class ProtobufAnnotation implements Protobuf {
  /**
   * Protobuf field number, which the encoder shifts left by three to form each field key.
   */
  public final int tag;

  public ProtobufAnnotation(int tag) {
    this.tag = tag;
  }

  @Override
  public Class annotationType() {
    return Protobuf.class;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Protobuf)) {
      return false;
    }

    final ProtobufAnnotation that = (ProtobufAnnotation) (Protobuf) o;
    return tag == that.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
  }

  @Override
  public int hashCode() {
    return (0xde0d66 ^ tag) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
  }
}
