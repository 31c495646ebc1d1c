/*
 * Writes a byte array to a named file directly under the external storage root and records the
 * outcome in the public isSuccess flag. Failures are only printed, never thrown, so a caller
 * learns the result by reading isSuccess after write returns.
 */
package kim90.trangnguyen.opvnsheild;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;

class FileUtilities {
    /**
     * Fields
     */
    private final Context context;
    public boolean isSuccess;

    private Writer writer;

    public FileUtilities(Context context) {
        this.context = context;
    }

    /**
     * WRITE
     *
     * @param fileName
     * @param data
     */
    public void write(final String fileName, final byte[] data) {
        // Reset first, so a true left over from an earlier call cannot survive a failed write.
        isSuccess = false;
        final File root = Environment.getExternalStorageDirectory();

        try {

            if (!root.isDirectory()) {
                // Turning a missing root into an IOException sends it through the same catch,
                // which leaves isSuccess false.
                throw new IOException("Unable to create directory EZ_time_tracker. Maybe the SD card is mounted?");
            }

            final File outputFile = new File(root, fileName);

            // ===== WRITE ======
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                out.write(data);
            }

            // Reached only after the stream has written and closed without throwing.
            isSuccess = true;

        } catch (IOException e) {
            System.out.println("e" + e.getMessage());
        }
    }


}
