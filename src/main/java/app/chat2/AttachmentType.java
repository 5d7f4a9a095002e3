/*
 * Kinds of attachment, with Default as the first constant.
 */
package app.chat2;

public enum AttachmentType {
    Default,
    Image,
    File,
    Audio;
}
