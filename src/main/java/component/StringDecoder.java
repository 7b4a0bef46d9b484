/*
 * Decrypts byte data with a key through one shared StringFog XOR instance, offered as an instance
 * method.
 */
package component;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * StringFog 字符串解密（作为组件交给 SDK 配置）
 */
public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();

    public String decode(byte[] data, byte[] key) {
        return decoder.decrypt(data, key);
    }
}
