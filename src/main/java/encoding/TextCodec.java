package encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Compaction helpers for text, numeric and byte segments.
 */
public final class TextCodec {

  public static final byte[] primaryAlphabet = {};

  public static final byte[] secondaryAlphabet = {};

  // Character -> position in the alphabet, -1 if the character is not in it
  public static final byte[] primaryIndex = new byte[128];
  public static final byte[] secondaryIndex = new byte[128];
  static {
    Arrays.fill(primaryIndex, (byte) -1);
    for (int i = 0; i < primaryAlphabet.length; ++i) {
      int index = primaryAlphabet[i];
      if (index > 0) {
        primaryIndex[index] = (byte) i;
      }
    }
    Arrays.fill(secondaryIndex, (byte) -1);
    for (int i = 0; i < secondaryAlphabet.length; ++i) {
      int index = secondaryAlphabet[i];
      if (index > 0) {
        secondaryIndex[index] = (byte) i;
      }
    }
  }

  public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

  /**
   * Encodes {@code count} characters of {@code msg} starting at {@code start} and returns
   * the sub-mode that is active at the end.
   */
  public static int encodeSegment(CharSequence msg, int start, int count, StringBuilder result, int textCompactionMode) {
    StringBuilder tmp = new StringBuilder(count);
    int idx = 0;
    int i;
    int c;
    while (true) {
        c = start + idx;
        i = msg.charAt(c);
        switch (textCompactionMode) { //默认大写
            case 0:
                if (isUpperOrSpace((char) i)) {
                    if (i == 32) {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (i - 65));
                    }
                } else if (isLowerOrSpace((char) i)) {
                    textCompactionMode = 1;
                    tmp.append((char) 27); //小写标记
                    continue;
                } else if (isPrimaryChar((char) i)) {
                    textCompactionMode = 2;
                    tmp.append((char) 28); //混合大小写标记
                    continue;
                } else {
                    tmp.append((char) 29); //非包含字符
                    tmp.append((char) secondaryIndex[i]);
                }
                break;
            case 1: //小写
                if (isLowerOrSpace((char) i)) {
                    if (i == 32) {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (i - 97));
                    }
                } else if (isUpperOrSpace((char) i)) {
                    tmp.append((char) 27);
                    tmp.append((char) (i - 65));
                } else if (isPrimaryChar((char) i)) {
                    textCompactionMode = 2;
                    tmp.append((char) 28);
                    continue;
                } else {
                    tmp.append((char) 29);
                    tmp.append((char) secondaryIndex[i]);
                }
                break;
            case 2: //混合
                if (isPrimaryChar((char) i)) {
                    tmp.append((char) primaryIndex[i]);
                } else if (isUpperOrSpace((char) i)) {
                    textCompactionMode = 0;
                    tmp.append((char) 28);
                    continue;
                } else if (isLowerOrSpace((char) i)) {
                    textCompactionMode = 1;
                    tmp.append((char) 27);
                    continue;
                } else if ((c + 1) < count && secondaryIndex[msg.charAt(c + 1)] != -1) {
                    tmp.append((char) 25);
                    textCompactionMode = 3;
                    continue;
                } else {
                    tmp.append((char) 29);
                    tmp.append((char) secondaryIndex[i]);
                }
                break;
            default: //标点
                if (secondaryIndex[i] == -1) {
                    textCompactionMode = 0;
                    tmp.append((char) 29);
                    continue;
                }
                tmp.append((char) secondaryIndex[i]);
                break;
        }
        ++idx;
        if (idx >= count) {
            break;
        }
    }
    // Two sub-mode values are packed into one codeword (high * 30 + low)
    i = tmp.length();
    char c0 = '\u0000';
    for(c = 0; c < i; ++c) {
        if (c % 2 != 0) {
            c0 = (char) (c0 * 30 + tmp.charAt(c));
            result.append(c0);
        } else {
            c0 = tmp.charAt(c);
        }
    }
    // An odd tail is padded with 29
    if (i % 2 != 0) {
        result.append((char) (c0 * 30 + 29));
    }

    return textCompactionMode;

    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 65 && c <= 90);
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 97 && c <= 122);
    }

    public static boolean isDigit(char c) {
        return c >= 48 && c <= 57;
    }

    public static boolean isPrimaryChar(char c) {
    return primaryIndex[c] != (byte)-1;
  }

  public static void encodeDecimalDigits(String msg, int start, int count, StringBuilder result) {
    // 44 digits per chunk; a leading '1' is prepended before conversion to base 900
    final int NUM_DIGITS_AT_ONCE = 44;
    StringBuilder encoding = new StringBuilder(count / 3 + 1);
    final BigInteger L900 = BigInteger.valueOf(900);
    final BigInteger L0 = BigInteger.valueOf(0);

    int i = 0;
    while (i < count) {
      encoding.setLength(0);
      int chunkSize = Math.min(NUM_DIGITS_AT_ONCE, count - i);
      String number = "1" + msg.substring(start + i, start + i + chunkSize);
      BigInteger bigInt = new BigInteger(number);
      do {
        encoding.append((char)(bigInt.mod(L900).intValue()));
        bigInt = bigInt.divide(L900);
      } while (!bigInt.equals(L0));
      for (int z = encoding.length() - 1; z >= 0; --z) {
        result.append(encoding.charAt(z));
      }
      i += chunkSize;
    }
  }

  public static void encodeBytes(byte[] code, int start, int count, int startMode, StringBuilder result) {
    // Lead-in codeword chosen by segment length and start mode
    if (count == 1 && startMode == 0) {
      result.append((char) 913);
    } else if (count % 6 == 0) {
      result.append((char) 924);
    } else {
      result.append((char) 901);
    }
    int first = start;
    int last = start + count;
    if (count >= 6) {
      // Every 6 bytes become 5 base-900 codewords
      char[] res = new char[5];
      while (last - first >= 6) {
        long v = 0;

        for (int z = 0; z < 6; ++z) {
          v = (v << 8) + (code[first + z] & 0xFF);
        }
        for (int z = 0; z < res.length; ++z) {
          res[z] = (char)(v % 900);
          v /= 900;
        }
        for (int z = res.length - 1; z >= 0; --z) {
          result.append(res[z]);
        }
        first += 6;
      }
    }
    for (int i = first; i < last; ++i) {
      result.append((char)(code[i] & 0xFF));
    }
  }

}
