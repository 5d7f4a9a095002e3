package app.encoding.proto;

/**
 * Defines field integer encoding type.
 */
public enum IntEncoding {
  /**
   * Integer wire encoding choices; ProtobufAnnotation always reports DEFAULT.
   */
  DEFAULT,
  SIGNED,
  FIXED
}
