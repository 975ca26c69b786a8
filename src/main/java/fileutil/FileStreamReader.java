/*
 * Copies a file completely into memory and returns it as an in-memory stream that keeps no file
 * handle open.
 */
package fileutil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a whole file into memory.
 */
public class FileStreamReader {

    public ByteArrayInputStream read(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Reads up to 4096 bytes per pass until read returns -1; an empty file gives an empty
        // stream.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return new ByteArrayInputStream(out.toByteArray());
    }
}
