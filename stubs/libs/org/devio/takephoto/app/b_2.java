/*
 * Stand-in for the photo-taking library's implementation: starts the camera or the gallery from
 * the fragment and hands the resulting image file back to the result listener.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.b.h;
import org.devio.takephoto.b.j;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 implements a_2 {
    static final int CAPTURE = 1001, PICK = 1002;
    private final Fragment fragment;
    private final a_2.a_3 listener;
    private Uri outputUri;

    public b_2(Fragment fragment, a_2.a_3 listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        if (savedInstanceState != null) outputUri = savedInstanceState.getParcelable("outputUri");
    }

    @Override
    public void b(Bundle outState) {
        outState.putParcelable("outputUri", outputUri);
    }

    @Override
    public void a(Uri outPutUri, org.devio.takephoto.b.a_2 options) {
        outputUri = outPutUri;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void a(int limit, org.devio.takephoto.b.a_2 options) {
        a(limit);
    }

    @Override
    public void a(int limit) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK);
    }

    @Override
    public void a(org.devio.takephoto.a.a_2 config, boolean showCompressDialog) {
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.s();
            return;
        }
        try {
            String path = requestCode == CAPTURE ? outputUri.getPath() : copyPicked(data.getData());
            listener.a(j.of(new h(path)));
        } catch (Exception e) {
            listener.a(j.of(), String.valueOf(e.getMessage()));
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
}
