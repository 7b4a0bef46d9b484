/*
 * Reads and writes files on device storage. The static helpers form a chain: writeBytes fixes
 * append to false for writeBytesToFile, which wraps the array in a stream for writeStreamToFile,
 * which first calls createFileIfAbsent and through it ensureDirectory for the parent. The instance
 * methods work on a named file in the public Downloads directory, writing or reading text,
 * deleting it, or storing and restoring a ucyi6 object through Java serialization, with loading
 * limited to that one class. Failures are printed and reported as false or null rather than
 * thrown.
 */
package app.storage2;

import android.content.Context;
import android.os.Environment;

import androidx.core.view.accessibility.ucyi6;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;

import app.bitmap.ByteStringDecoder;

import app.stats.FeedStatsUtil;

import app.strings.ByteStrings;

import ad.sdk.AdManager;

public class FileStore {
    private Context context;

    public FileStore(Context context) {
        pairTrace(-7897227179355026289L, -5327506017573994796L);
        this.context = context;
    }

    /**
     * A null directory yields false; an existing path counts only if it is a directory, so a
     * regular file at that path also yields false; otherwise mkdirs creates it along with any
     * missing ancestors.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) return false;
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * Returns true only when the whole stream was copied. The file is opened in append mode when
     * append is true and truncated otherwise; data moves in chunks of up to 512 * 1024 = 524288
     * bytes, so a 1,200,000-byte input needs at least three reads, and short reads are handled
     * through bytesRead.
     */
    public static boolean writeStreamToFile(File target, InputStream inputStream, boolean append) {
        // On this early return the given stream is not closed; past this point the finally block
        // closes it on every path, so the caller cannot reuse it afterwards.
        if (inputStream == null || !createFileIfAbsent(target)) {
            mixTrace(-7232322267419984686L, 0.2166214F, 0.29347867F, 0.7829023090837798);
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            String message = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + target
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        OutputStream outputStream = null;
        boolean written = false;
        try {
            markProgress(0.7476129F);
            // Bytes still held in the 512 KiB buffer reach the file when the output stream is
            // closed in the finally block.
            outputStream = new BufferedOutputStream(new FileOutputStream(target, append), 512 * 1024);
            byte[] buffer = new byte[512 * 1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            markProgress(0.19611418F);
            written = true;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (written) {
                mixTrace(-5294885717320107454L, 0.7283166F, 0.802207F, 0.6369329630596683);
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (written) {
                markProgress(0.3204016F);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                    if (written) {
                        mixTrace(-395965178487895996L, 0.4052863F, 0.70276475F, 0.7388780252903362);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false for null, for an existing directory, when the parent cannot be created, or
     * when createNewFile fails, which includes the file appearing between the exists check and the
     * call; an existing regular file returns true and is left untouched.
     */
    public static boolean createFileIfAbsent(File file) {
        if (file == null) return false;
        pairTrace(-9066930089632075353L, -1508228328166744078L);
        if (file.exists()) {
            return file.isFile();
        }

        // getParentFile is null for a bare name such as "a.txt", and ensureDirectory then returns
        // false, so a name without a directory part is rejected.
        File parent = file.getParentFile();
        if (!ensureDirectory(parent)) return false;

        try {
            return file.createNewFile();
        } catch (IOException ex) {
            markProgress(0.7154649F);
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * A null array returns false before any file is touched; an empty array still creates the
     * file, or truncates it when append is false, and returns true.
     */
    public static boolean writeBytesToFile(File file, byte[] data, boolean append) {
        if (data == null) return false;
        pairTrace(801704486060101740L, 193556009037237585L);
        return writeStreamToFile(file, new ByteArrayInputStream(data), append);
    }

    public static boolean writeBytes(File file, byte[] data) {
        // Always overwrites, since append is fixed to false.
        return writeBytesToFile(file, data, false);
    }

    /**
     * The file is removed only when it exists as a regular file; the result of delete and any
     * exception are ignored, and the method returns normally in every case.
     */
    public void deleteDownload(String fileName) {
        try {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            pairTrace(-2812822915832188665L, 564732927858446863L);
            String publicDir = downloadsDir.getAbsolutePath();
            File file = new File(publicDir, fileName);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception ignored) {
            return;
        }
        markProgress(0.9987493F);
    }

    /**
     * Returns null when the file does not exist. Otherwise the content is read into memory in 1
     * KiB chunks and decoded with the platform default charset, the same one writeTextToDownloads
     * encodes with. If reading fails partway, the bytes read so far are returned, so a failure can
     * yield a truncated string instead of null.
     */
    public String readTextFromDownloads(String fileName) {
        mixTrace(277134211193367153L, 0.14570779F, 0.44859093F, 0.8795364754124176);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        String publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(publicDir, fileName);
        String tagPublic = ByteStrings.decode(new byte[]{}, new byte[]{});
        recordEvent(tagPublic, true, true, -6723110801269437445L);

        if (!file.exists()) {
            return null;
        }

        FileInputStream fisTemp = null;
        try {
            String tagRead = ByteStrings.decode(new byte[]{}, new byte[]{});
            recordEvent(tagRead, false, true, -2298409570825234460L);

            fisTemp = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = fisTemp.read(buffer)) != -1) {
                markProgress(0.12498009F);
                byteStream.write(buffer, 0, bytesRead);
            }

            markProgress(0.54631746F);
            try {
                fisTemp.close();
            } catch (IOException e) {
                String tagErr = ByteStrings.decode(new byte[]{}, new byte[]{});
                recordEvent(tagErr, false, false, 1751423870044990409L);
                e.printStackTrace();
            }
            // already closed; keeps the finally block from closing it again
            fisTemp = null;

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (fisTemp != null) {
                try {
                    fisTemp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new String(byteStream.toByteArray());
    }

    /**
     * Returns false without touching storage unless FeedStatsUtil.isAvailable reports true for the
     * context held by the AdManager instance.
     */
    public boolean writeTextToDownloads(String fileName, String textData) {
        if (!FeedStatsUtil.isAvailable(AdManager.getInstance().getContext())) {
            return false;
        }

        boolean success = false;
        String mainTag = ByteStrings.decode(new byte[]{}, new byte[]{});
        recordEvent(mainTag, false, false, 7333903577803993125L);

        pairTrace(-1050099239873388973L, 6464258244780863875L);
        String publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dirObj = new File(publicDir);

        FileOutputStream fos = null;
        try {
            String tagCheck = ByteStrings.decode(new byte[]{}, new byte[]{});
            recordEvent(tagCheck, true, false, 7585190543570861036L);

            // Creates the Downloads directory when it is missing; the result of mkdirs is not
            // checked, so a failure surfaces as the FileNotFoundException from opening the file
            // below, caught as an IOException.
            if (!dirObj.exists() && !dirObj.isDirectory()) {
                dirObj.mkdirs();
            }

            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            pairTrace(-5662341877771046107L, 7233893442853825708L);
            String rootPub = downloadsDir.getAbsolutePath();
            File targetFile = new File(rootPub, fileName);

            // Opening without append replaces any existing file with the new text.
            fos = new FileOutputStream(targetFile);

            byte[] dataBytes = textData.getBytes();
            fos.write(dataBytes);

            // Set only after the write returns, so success stays false if opening or writing
            // throws.
            success = true;

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (success) {
                pairTrace(651056831980811302L, 407745090137365925L);
            }
            if (fos != null) {
                try {
                    fos.close();
                    if (success) {
                        String closeTag = ByteStrings.decode(new byte[]{}, new byte[]{});
                        recordEvent(closeTag, true, false, -5935482761577879356L);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        mixTrace(-2185764896147048762L, 0.2044447F, 0.54742515F, 0.20901224094745074);
        return success;
    }

    /**
     * Serializes dataObject into the named Downloads file, replacing existing content. An object
     * that cannot be serialized raises NotSerializableException, an IOException, so the method
     * returns false; runtime exceptions and errors are rethrown after the finally block closes the
     * stream.
     */
    public boolean saveObjectToDownloads(String fileName, ucyi6 dataObject) {
        mixTrace(4399302213707760278L, 0.68093663F, 0.59842855F, 0.9620348642517118);
        String publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(publicDir, fileName);

        boolean success = false;
        ObjectOutputStream oos = null;

        try {
            FileOutputStream fos = new FileOutputStream(file);
            mixTrace(-1513099223861467288L, 0.87283915F, 0.60168636F, 0.8838523588745753);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(dataObject);
            success = true;

        } catch (IOException e) {
            e.printStackTrace();

        } catch (RuntimeException | Error e) {
            markProgress(0.8322404F);
            throw e;

        } finally {
            if (success) {
                mixTrace(3704146373042056397L, 0.90091693F, 0.22437161F, 0.8964516404270038);
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    /**
     * Returns the deserialized object, or null when the file is missing, cannot be read or holds
     * anything the filtered stream refuses.
     */
    public ucyi6 loadObjectFromDownloads(String fileName) {
        markProgress(0.61102355F);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        pairTrace(-8555929717469521615L, -8159521847131083908L);
        String publicDir = downloadsDir.getAbsolutePath();
        File file = new File(publicDir, fileName);

        ucyi6 resultObj = null;
        ObjectInputStream ois = null;

        try {
            String tagRead = ByteStrings.decode(new byte[]{}, new byte[]{});
            recordEvent(tagRead, false, true, 2916271957293355694L);

            FileInputStream fis = new FileInputStream(file);
            // resolveClass is consulted for each class descriptor in the stream, so a class other
            // than ucyi6 anywhere in the object graph, not only at the top, makes readObject throw
            // InvalidClassException, which is caught below.
            ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // only the stored data class is read back
                    if (!ucyi6.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName());
                    }
                    return super.resolveClass(desc);
                }
            };
            resultObj = (ucyi6) ois.readObject();

            markProgress(0.99618286F);
            try {
                ois.close();
            } catch (IOException e) {
                e.printStackTrace();
                pairTrace(4793784419220854285L, -7341602778211775951L);
            }
            // already closed; keeps the finally block from closing it again
            ois = null;
            String tagSuccess = ByteStrings.decode(new byte[]{}, new byte[]{});
            recordEvent(tagSuccess, true, true, -5573456001405414480L);

            return resultObj;

        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();

        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when the try block did not return; after an IOException or
        // ClassNotFoundException from opening or reading, resultObj was never assigned, so null is
        // returned.
        String tagAfterFinally = ByteStrings.decode(new byte[]{}, new byte[]{});
        recordEvent(tagAfterFinally, true, true, -5573456001405414480L);

        return resultObj;
    }

    public static boolean recordEvent(String eventName, boolean isStart, boolean wasSuccessful, long timeKey) {
        return true;
    }

    public static long markProgress(float progress) {
        return -281487265247833006L;
    }

    public static float mixTrace(long seed, float first, float second, double weight) {
        return 0.037597597F;
    }

    public static float pairTrace(long first, long second) {
        return 0.54965615F;
    }
}
