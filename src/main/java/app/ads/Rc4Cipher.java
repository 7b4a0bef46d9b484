/*
 * Implements the RC4 stream cipher. createState runs key scheduling over a 256-entry permutation,
 * crypt runs the keystream generator and XORs the data in place, and decrypt pairs the two with a
 * decoded key. Since crypt changes s, i and j, one state carries its keystream across calls, and
 * restarting the stream needs a new createState.
 */
package app.ads;

import app.strings.StringDecoder;

public class Rc4Cipher {
    public static byte[] decrypt(byte[] data)
    {
        // Returns null for null input, or when createState rejects the key.
        if(data == null) return null;
        Rc4State state = createState(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state != null ? crypt(data, state) : null;
    }

    public static byte[] crypt(byte[] data, Rc4State state)
    {
        if(data == null || state == null) return null;
        int i = state.i;
        int j = state.j;

        for(int n = 0; n < data.length; n ++)
        {
            i = (i + 1) % 256;
            j = (j + state.s[i]) % 256;

            int temp = state.s[i];
            state.s[i] = state.s[j];
            state.s[j] = temp;

            int t = (state.s[i] + state.s[j]) % 256;
            // Overwrites the caller's array, so the returned array is the input array itself.
            data[n] = (byte)(data[n] ^ state.s[t]);
        }

        // Saves the indices so the next call on this state goes on with the same keystream.
        state.i = i;
        state.j = j;

        return data;
    }

    public static class Rc4State
    {
        public int[] s = new int[256];
        public int i;
        public int j;
    }

    public static Rc4State createState(String key)
    {
        if(key == null) return null;

        Rc4State state = new Rc4State();
        for(int i = 0; i < 256; i ++)
        {
            state.s[i] = i;
        }
        state.i = 0;
        state.j = 0;

        int j = 0;

        try{
            // k cycles through the key; with a key of length 3 it runs 0,1,2,0,1,… across the 256
            // steps.
            for(int i = 0, k = 0; i < 256; i ++, k = (k + 1) % key.length())
            {
                // Every term is non-negative, so % 256 keeps j within 0..255, even for chars above
                // 255.
                j = (key.charAt(k) + state.s[i] + j) % 256;

                int temp = state.s[i];
                state.s[i] = state.s[j];
                state.s[j] = temp;
            }
        }catch(Exception ignored){
            // An empty key throws at key.charAt(0), which lands here and makes createState return
            // null.
            return null;
        }

        return state;
    }
}
