/*
 * Reads a whole text file into one string, decoding it with a charset whose name comes from
 * StringDecoder.
 */
package app.util4;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.strings.StringDecoder;

public final class FileUtils {

    /**
     * Returns null when the file is missing. Line breaks are dropped, so the lines "a" and "b"
     * give "ab".
     */
    public static String readFile(String path, String fileName) {
        StringBuilder sb;
        BufferedReader reader;
        sb = new StringBuilder();
        reader = null;
        try {
            File file_path = new File(path, fileName);
            if (!file_path.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file_path), StringDecoder.decode(new byte[]{}, new byte[]{})));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            // An IOException before the reader opens returns the text gathered so far at once.
            // After opening, control falls through to the close below and returns the partial
            // text.
            if (reader == null) {
                return sb.toString();
            }
        } catch (Throwable error) {
            // Any other throwable closes the reader if it is open and then propagates.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            throw error;
        }
        try {
            // The normal path closes the reader here and ignores close errors.
            reader.close();
        } catch (Throwable ignored) {
        }
        return sb.toString();
    }

}
