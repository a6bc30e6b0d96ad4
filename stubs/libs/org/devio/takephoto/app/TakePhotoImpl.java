/*
 * Stand-in for the photo-taking library's implementation: starts the camera or the gallery from
 * the fragment, crops the photo to the size asked for and compresses it to the limits set, and
 * hands the original and the compressed file back to the result listener.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int CAPTURE = 1001, PICK = 1002;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outputUri;
    private CropOptions crop;
    private LubanOptions compress;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outputUri = savedInstanceState.getParcelable("outputUri");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outputUri", outputUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        outputUri = outPutUri;
        crop = options;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    /**
     * The limit is ignored and the gallery returns one image, unlike the library, which lets the
     * user select up to limit images.
     */
    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        crop = options;
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK);
    }

    @Override
    public void onPickMultiple(int limit) {
        onPickMultipleWithCrop(limit, null);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The dialog flag is ignored and no progress dialog is shown, unlike the library, which
        // can show one while compressing.
        compress = config.options;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            String path = requestCode == CAPTURE ? outputUri.getPath() : copyPicked(data.getData());
            listener.takeSuccess(TResult.of(new TImage(path, cropAndCompress(path))));
        } catch (Exception e) {
            listener.takeFail(TResult.of(), String.valueOf(e.getMessage()));
        }
    }

    private String copyPicked(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(fragment.requireContext().getCacheDir(), "picked.jpg");
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }

    /** The photo cut to the crop's proportions about its centre and scaled to its size, then shrunk to the compression limits. */
    private String cropAndCompress(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) throw new IOException("not an image: " + path);
        // This stub cuts the centre without showing a crop screen and ignores ownCrop, unlike the
        // library, which lets the user choose the area in a crop activity.
        if (crop != null && crop.width > 0 && crop.height > 0) {
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * crop.width / crop.height);
            int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * crop.height / crop.width);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            bitmap = Bitmap.createScaledBitmap(bitmap, crop.width, crop.height, true);
        }
        int maxSize = Integer.MAX_VALUE;
        if (compress != null) {
            float scale = Math.min(1f, Math.min((float) compress.maxWidth / bitmap.getWidth(), (float) compress.maxHeight / bitmap.getHeight()));
            if (scale < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            maxSize = compress.maxSize;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } while (out.size() > maxSize && quality > 10);
        File file = new File(fragment.requireContext().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        return file.getPath();
    }
}
