package buffers;

import io.SegmentedByteString;

import jvm.Intrinsics;

public abstract class HexUtils {

  public static final char[] HEX_DIGITS = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /** Returns the integer value of the character if it is a valid hex digit. */
  public static final int hexDigitToInt(char c) {
    // Either case is accepted, so 'c' and 'C' both give 12; any other character throws
    // IllegalArgumentException.
    if ('0' <= c && c <= '9') {
      return c - '0';
    } else if ('a' <= c && c <= 'f') {
      return 10 + c - 'a';
    } else if ('A' <= c && c <= 'F') {
      return 10 + c - 'A';
    } else {
      throw new IllegalArgumentException(Intrinsics.stringPlus(Character.valueOf(c), "Unexpected hex digit: "));
    }
  }

  /**
   * Returns the index of the first directory entry greater than pos; entries must ascend. With
   * entries 3 and 7, pos 2 gives 0, pos 3 gives 1 and pos 7 gives 2.
   */
  public static final int segmentIndex(SegmentedByteString segmentedByteString, int pos) {
    Intrinsics.checkNotNullParameter(segmentedByteString, "<this>");
    int target = pos + 1;
    int[] directory = segmentedByteString.directory;
    Intrinsics.checkNotNullParameter(directory, "<this>");
    // Only the first segments.length entries are searched.
    int high = segmentedByteString.segments.length - 1;
    int low = 0;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      int value = directory[mid];
      if (value < target) {
        low = mid + 1;
      } else if (value <= target) {
        return mid;
      } else {
        high = mid - 1;
      }
    }
    // not found: the position lies in the segment at the insertion point
    return ~((-low) - 1);
  }

}
