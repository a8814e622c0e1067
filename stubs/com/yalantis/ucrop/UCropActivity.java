// Stand-in for uCrop's UCropActivity: centre-crops the source to the ratio, fits it in the max size and writes a JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.OUTPUT);
        try {
            // The crop runs at once, with no screen; the library's activity shows an interactive
            // crop view that the user adjusts and confirms.
            crop(in.getParcelableExtra(UCrop.INPUT), output, in.getFloatExtra("ratioX", 0), in.getFloatExtra("ratioY", 0),
                    in.getIntExtra("maxWidth", 0), in.getIntExtra("maxHeight", 0));
            // Only the output Uri is returned; the library's result also carries the crop aspect
            // ratio, the output image size and the offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.ERROR, e));
        }
        finish();
    }

    private void crop(Uri source, Uri output, float rx, float ry, int maxW, int maxH) throws IOException {
        ContentResolver cr = getContentResolver();
        int degrees;
        try (InputStream s = cr.openInputStream(source)) {
            degrees = new ExifInterface(s).getRotationDegrees();
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream s = cr.openInputStream(source)) {
            BitmapFactory.decodeStream(s, null, o);
        }
        int width = o.outWidth, height = o.outHeight;
        if (width <= 0 || height <= 0) throw new IOException("Not an image: " + source);
        boolean turned = degrees % 180 != 0;
        if (turned) {
            int t = maxW;
            maxW = maxH;
            maxH = t;
        }
        // the ratio in the file's own orientation
        float r = rx > 0 && ry > 0 ? (turned ? ry / rx : rx / ry) : (float) width / height;
        int cw = Math.min(width, Math.round(height * r)), ch = Math.min(height, Math.round(cw / r));
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (maxW > 0 && maxH > 0 && cw / (o.inSampleSize * 2) >= maxW && ch / (o.inSampleSize * 2) >= maxH) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream s = cr.openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(s, null, o);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + source);
        float k = (float) bitmap.getWidth() / width;
        int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(cw * k))), h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(ch * k)));
        float scale = maxW > 0 && maxH > 0 ? Math.min(1f, Math.min((float) maxW / w, (float) maxH / h)) : 1f;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h, m, true);
        try (OutputStream s = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : cr.openOutputStream(output)) {
            if (s == null || !result.compress(Bitmap.CompressFormat.JPEG, 90, s)) throw new IOException("Cannot write " + output);
        }
    }
}
