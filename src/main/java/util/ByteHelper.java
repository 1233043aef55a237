package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Byte-array helpers of the BLE and NAO parts.
 */
public final class ByteHelper {

    private ByteHelper() {
    }

    /**
     * Reverses the array in place (little-endian UUID bytes to big-endian and back).
     */
    public static void reverse(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }

    /**
     * Writes the file or folder at path into out, under parent (empty for the top), folders
     * recursively.
     */
    public static void zipFolder(String parent, String path, ZipOutputStream out) throws IOException {
        File file = new File(path);
        String name = parent.isEmpty() ? file.getName() : parent + "/" + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zipFolder(name, child.getPath(), out);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
