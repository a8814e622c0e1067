// Stand-in for MVVMHabit's ImageUtils: decode, EXIF rotation, downscaling and JPEG saving of picked images.
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {
    /** The decoded image, or null when the file can't be read as one. */
    public static Bitmap getBitmapByFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The clockwise rotation, in degrees, that the file's EXIF orientation asks for. */
    public static int getBitmapDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Redraws the bitmap at most as wide as the screen; a narrower one is returned as it is. */
    public static Bitmap reDrawBitMap(Activity context, Bitmap bitmap) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (width <= 0 || bitmap.getWidth() <= width) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Writes the bitmap to filePath as a JPEG of the given quality, creating the folder. */
    public static void saveImageToSD(Activity context, String filePath, Bitmap bitmap, int quality) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
