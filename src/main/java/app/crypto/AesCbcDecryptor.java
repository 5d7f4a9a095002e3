/*
 * Decrypts padded AES-CBC data as a stream: construct with key and IV, pass chunks through update,
 * then call finish once to get the remaining plaintext with the padding removed.
 */
package app.crypto;

import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public final class AesCbcDecryptor {
    public final PaddedBufferedBlockCipher cipher;

    public AesCbcDecryptor(byte[] key, byte[] iv) {
        cipher =
                new PaddedBufferedBlockCipher(
                        new CBCBlockCipher(new AESFastEngine())
                );

        // false selects decryption
        KeyParameter keyParam = new KeyParameter(key);
        ParametersWithIV params = new ParametersWithIV(keyParam, iv);
        cipher.init(false, params);
    }

    public final byte[] update(byte[] data, int offset, int len) {
        int maxOutput = cipher.getUpdateOutputSize(len);
        // When a chunk completes no output block, the result is null rather than an empty array.
        byte[] out = maxOutput > 0 ? new byte[maxOutput] : null;
        cipher.processBytes(data, offset, len, out, 0);
        return out;
    }

    public final byte[] finish() {
        // getOutputSize(0) bounds what the buffered bytes can yield; doFinal returns the count
        // left after padding is stripped, so a final block with 10 data bytes and 6 of padding
        // gives a 16-byte buffer trimmed to 10.
        byte[] out = new byte[cipher.getOutputSize(0)];
        try {
            int offset = cipher.doFinal(out, 0);
            if (offset == out.length) {
                return out;
            } else {
                byte[] response = new byte[offset];
                System.arraycopy(out, 0, response, 0, offset);
                return response;
            }
        } catch (Exception e) {
            throw new IllegalStateException("Decryption failed", e);
        }
    }
}
