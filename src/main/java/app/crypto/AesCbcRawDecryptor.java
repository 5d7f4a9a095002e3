/*
 * Decrypts whole AES blocks in CBC mode with no padding handling, returning output of exactly the
 * input length.
 */
package app.crypto;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;

public final class AesCbcRawDecryptor {
    public final BlockCipher cipher;

    public AesCbcRawDecryptor(byte[] key) {
        cipher = new CBCBlockCipher(new AESFastEngine());
        cipher.init(false, new KeyParameter(key));
    }

    public final byte[] decryptBlocks(byte[] data, int len) {
        // len must be a multiple of the 16-byte AES block: 32 decrypts two blocks, while 20
        // throws.
        if (len % cipher.getBlockSize() != 0)
            throw new IllegalArgumentException("Not multiple of block: " + len);

        byte[] out = new byte[len];

        int inOff = 0;
        int outOff = 0;
        while (len > 0) {
            // The same cipher object is reused across calls, so CBC chaining continues from the
            // previous call's last block.
            cipher.processBlock(data, inOff, out, outOff);

            len -= cipher.getBlockSize();
            outOff += cipher.getBlockSize();
            inOff += cipher.getBlockSize();
        }

        return out;
    }
}
