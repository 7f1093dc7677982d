package com.ixrotix.hungrysd17.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Utility class for manipulating {@link Bitmap} data.
 */
public class BitmapUtils {
    /**
     * @param bitmap The bitmap to encode.
     * @return URI of the form data:image/jpeg;base64,<base 64 encoding of a jpeg byte stream>
     */
    public static String encodeToDataUri(Bitmap bitmap) {
        // Stays null when the bitmap is null or an IOException is thrown.
        String base64EncodedString = null;

        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;

            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 95 on the 0 to 100 JPEG scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);

                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();

                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // NO_WRAP keeps the Base64 text on one line, so the data URI contains no line
                // breaks.
                base64EncodedString = Base64.encodeToString(byteArray,
                        Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // close() on a ByteArrayOutputStream has no effect, so flushing and closing it a
                // second time here is harmless.
                if (byteArrayOutputStream != null) {
                    try {
                        // Flush and close the output stream
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return "data:image/jpeg;base64," + base64EncodedString;
    }
}
