package buffers;

import io.Buffer;
import io.Options;
import io.Segment;

import callback.Utf8;

import jvm.Intrinsics;

public abstract class BufferUtils {

  /**
   * Lowercase ASCII hex digits indexed by nibble value 0 to 15; for example, 0xa maps to 'a'.
   */
  public static final byte[] HEX_DIGIT_BYTES;

  static {
    byte[] bytes = "0123456789abcdef".getBytes(Utf8.UTF_8);
    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
    HEX_DIGIT_BYTES = bytes;
  }

  /**
   * newline is the index of a '\n' byte. The line and its terminator are consumed, and only the
   * text is returned. For "ab\r\n", newline is 3: two bytes are read and two skipped. For "ab\n",
   * newline is 2: two bytes are read and one skipped.
   */
  public static final String readUtf8Line(Buffer buffer, long newline) {
    Intrinsics.checkNotNullParameter(buffer, "<this>");
    String readUtf8;
    // At newline 0 the line is empty and there is no earlier byte to test.
    if (newline > 0) {
      long beforeNewline = newline - 1;
      // a '\r' before the '\n' is dropped together with it
      if (buffer.getByte(beforeNewline) == ((byte) 13)) {
        readUtf8 = buffer.readString(beforeNewline, Utf8.UTF_8);
        buffer.skip(2L);
        return readUtf8;
      }
    }
    readUtf8 = buffer.readString(newline, Utf8.UTF_8);
    buffer.skip(1L);
    return readUtf8;
  }

  /**
   * Matches the buffer's leading bytes against the options trie. Returns the index of the matched
   * option, else the last prefix option index seen (-1 if none), or -2 when the buffer runs out and
   * selectTruncated is set.
   */
  public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
    Intrinsics.checkNotNullParameter(buffer, "<this>");
    Intrinsics.checkNotNullParameter(options, "options");
    Segment head = buffer.head;
    if (head == null) {
      return selectTruncated ? -2 : -1;
    }
    int pos = head.pos;
    int limit = head.limit;
    byte[] data = head.data;
    Segment segment = head;
    int prefixIndex = -1;
    int triePos = 0;
    navigate:
    while (true) {
      // Each node starts with a scan length (negative) or a select count (positive). Next comes
      // the option index that a match ending here selects, or -1.
      int[] trie = options.trie;
      int scanOrSelect = trie[triePos];
      int possiblePrefixIndex = trie[triePos + 1];
      triePos += 2;
      if (possiblePrefixIndex != -1) {
        prefixIndex = possiblePrefixIndex;
      }
      // This node's prefix index is recorded first, so a buffer that ends exactly here still
      // reports it.
      if (segment == null) {
        break;
      }
      int nextStep;
      int nextPos;
      if (scanOrSelect < 0) {
        // scan: the next bytes must match the trie entries one by one
        int trieLimit = -scanOrSelect + triePos;
        while (true) {
          nextPos = pos + 1;
          int b = data[pos] & 0xff;
          int nextTriePos = triePos + 1;
          if (b != trie[triePos]) {
            return prefixIndex;
          }
          boolean scanComplete = nextTriePos == trieLimit;
          if (nextPos == limit) {
            Intrinsics.checkNotNull(segment);
            segment = segment.next;
            Intrinsics.checkNotNull(segment);
            nextPos = segment.pos;
            limit = segment.limit;
            data = segment.data;
            // Segments form a ring, so returning to head means every byte has been read. Setting
            // segment to null ends the walk at the next node.
            if (segment == head) {
              if (!scanComplete) {
                // the buffer ran out before the scan finished
                break navigate;
              }
              segment = null;
            }
          }
          if (scanComplete) {
            nextStep = trie[nextTriePos];
            break;
          }
          pos = nextPos;
          triePos = nextTriePos;
        }
      } else {
        // select: pick the branch whose byte matches the next byte
        nextPos = pos + 1;
        int b = data[pos] & 0xff;
        // A select node lists scanOrSelect bytes followed by as many next steps. The step for the
        // byte at triePos therefore sits scanOrSelect entries later.
        int selectLimit = triePos + scanOrSelect;
        while (true) {
          if (triePos == selectLimit) {
            return prefixIndex;
          }
          if (b == trie[triePos]) {
            nextStep = trie[triePos + scanOrSelect];
            if (nextPos == limit) {
              segment = segment.next;
              Intrinsics.checkNotNull(segment);
              nextPos = segment.pos;
              limit = segment.limit;
              data = segment.data;
              if (segment == head) {
                segment = null;
              }
            }
            break;
          }
          triePos++;
        }
      }
      // A non-negative step is the matched option's index. A negative one is the negated trie
      // offset of the next node; for example, -12 resumes at 12.
      if (nextStep >= 0) {
        return nextStep;
      }
      triePos = -nextStep;
      pos = nextPos;
    }
    if (selectTruncated) {
      return -2;
    }
    return prefixIndex;
  }
}
