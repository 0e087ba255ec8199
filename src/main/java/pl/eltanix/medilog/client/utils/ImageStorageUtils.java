/*
 * Saves bitmaps as files in a per-user folder inside the app's private "photos" directory, finds
 * them again by file name, and empties that folder. The folder is named after the login the
 * account manager reports at each call, so a saved file is only found while the same login is
 * current.
 */
package pl.eltanix.medilog.client.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class ImageStorageUtils {

    private static final Bitmap.CompressFormat DEFAULT_IMAGE_FORMAT = Bitmap.CompressFormat.PNG;

    private ContextWrapper contextWrapper;
    private UserAccountManager accountManager;

    public ImageStorageUtils(Context context, UserAccountManager accountManager) {
        contextWrapper = new ContextWrapper(context);
        this.accountManager = accountManager;
    }

    public String saveImage(Bitmap bitmapImage) {
        // Saves as PNG at quality 100; PNG compression is lossless and ignores the quality value.
        return saveImage(bitmapImage, DEFAULT_IMAGE_FORMAT, 100);
    }

    public String saveImage(Bitmap bitmapImage, Bitmap.CompressFormat imageFormat, int imageQuality) {
        String imageName = generateImageName(imageFormat);

        File pathToMainDir = contextWrapper.getDir("photos", Context.MODE_PRIVATE);
        File pathToUserDir = new File(pathToMainDir, accountManager.getUserLogin());
        // The result of mkdir is not checked, and a folder that already exists is left as it is.
        pathToUserDir.mkdir();
        File file = new File(pathToUserDir, imageName);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmapImage.compress(imageFormat, imageQuality, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets null instead of a name, so it must check the result
            // before storing it.
            imageName = null;
        }
        return imageName;
    }

    public File getImageFile(String imageFileName) {
        return new File(getPathToImagesDir(), imageFileName);
    }

    public void deleteImageDirectory() {
        File pathToPhotos = getPathToImagesDir();
        if (pathToPhotos.isDirectory()) {
            // Only the entries inside the user's folder are deleted; the folder itself stays.
            for (String child : pathToPhotos.list()) {
                new File(pathToPhotos, child).delete();
            }
        }
    }

    private String generateImageName(Bitmap.CompressFormat imageFormat) {
        // Joins a random UUID and the lower-cased format name, so a PNG gets a name ending in
        // ".png".
        return UUID.randomUUID().toString() + "." + imageFormat.name().toLowerCase();
    }

    private File getPathToImagesDir() {
        File pathToMainDir = contextWrapper.getDir("photos", Context.MODE_PRIVATE);
        return new File(pathToMainDir, accountManager.getUserLogin());
    }
}
