/*
 * Static helpers that shrink large photos to at most about 640,000 pixels and rotate bitmaps by 90
 * degrees.
 */
package pl.eltanix.medilog.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class ImageTransformUtils {

    public static Bitmap scaleDownTooBigImage(byte[] photoBytes) {
        Bitmap photoBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
        return scaleDownTooBigImage(photoBitmap);
    }

    public static Bitmap scaleDownTooBigImage(Bitmap input) {

        long inputPixels = input.getHeight() * input.getWidth();
        Bitmap output = input;

        if(inputPixels > 640000) {
            // Scaling both sides by the square root of the pixel ratio keeps the aspect ratio. For
            // example, 1600x1200 is 1,920,000 pixels, the ratio is about 0.577, and the result is
            // 923x692, which the truncation keeps under the limit.
            double scaleRatio = Math.sqrt(640000.0) / Math.sqrt(inputPixels);
            int outputWidth = (int) (input.getWidth() * scaleRatio);
            int outputHeight = (int) (input.getHeight() * scaleRatio);
            output = Bitmap.createScaledBitmap(input, outputWidth, outputHeight, true);
        }
        return output;
    }

    public static Bitmap rotateImage(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }
}
