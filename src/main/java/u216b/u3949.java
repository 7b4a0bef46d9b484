/*
 * Decrypts StringFog data with its key through one shared StringFogImpl instance.
 */
package u216b;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * StringFog 字符串解密
 */
public final class u3949 {

    private static final StringFogImpl decoder = new StringFogImpl();

    public static String 㥉(byte[] data, byte[] key) {
        return decoder.decrypt(data, key);
    }
}
