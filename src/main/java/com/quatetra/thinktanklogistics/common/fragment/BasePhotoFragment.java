/*
 * Base class that adds photo capture and picking to BaseFragment by routing lifecycle events,
 * activity results and permission results into a takePhoto object from the org.devio.takephoto
 * library. getTakePhoto builds and configures that object on first use, and onCreate calls it
 * before super.onCreate so it receives savedInstanceState. A permission check that returns WAIT
 * keeps its invokeParam so onRequestPermissionsResult can pass it back. Outcomes come back through
 * three final callbacks that hand off to the abstract onTakeSuccess, onTakeFailed and
 * onTakeCancelled hooks.
 */
package com.quatetra.thinktanklogistics.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quatetra.thinktanklogistics.common.view.ActionSheetDialog;

import java.io.File;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.b.b_2;
import org.devio.takephoto.b.e;
import org.devio.takephoto.b.j;
import org.devio.takephoto.c.c_2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BasePhotoFragment extends BaseFragment implements a_2.a_3, org.devio.takephoto.c.a_2{

    /**
     * Set only when the permission check in a(b_2) returns WAIT; null until then.
     */
    private b_2 invokeParam;
    private a_2 takePhoto;
    /**
     * Supplied once by the subclass in onCreate and may be null, which showProgress and
     * hideProgress tolerate.
     */
    private ActionSheetDialog progressDialog;

    public abstract void onTakeSuccess(j result);

    public abstract void onTakeFailed(j result, String msg);

    public abstract ActionSheetDialog createProgressDialog();
    public abstract void onTakeCancelled();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call creates takePhoto, which takeCameraPhoto and pickPhoto then use through the
        // field directly.
        getTakePhoto().a(savedInstanceState);
        super.onCreate(savedInstanceState);
        progressDialog = createProgressDialog();
    }

    public void takeCameraPhoto(){
        // Every capture targets the same file in the external cache directory, and its parent
        // folder is created when missing.
        File tempPhoto = new File(activity.getExternalCacheDir(), "/temp/carmex.jpg");    //创建文件
        if (!tempPhoto.getParentFile().exists())
            tempPhoto.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(tempPhoto);                 //imageUri是图片URI
        takePhoto.a(imageUri, createCropOptions());
    }

    public void pickPhoto(int type) {
        // Type 1 passes the options from createCropOptions; any other type is passed without them.
        if (type == 1) {
            takePhoto.a(type, createCropOptions());
        } else {
            takePhoto.a(type);
        }
    }

    public void showProgress(){
        if (progressDialog != null){
            progressDialog.show();
        }
    }

    public void hideProgress(){
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * 裁剪基本参数
     **/
    org.devio.takephoto.b.a_2 createCropOptions() {
        org.devio.takephoto.b.a_2.a_3 builder = new org.devio.takephoto.b.a_2.a_3();
        // The builder gets 300 for both a and b and false for the flag before a() builds the
        // result.
        builder.a(300).b(300);
        builder.a(false);
        return builder.a();
    }

    public a_2 getTakePhoto() {
        if (takePhoto == null) {
            // This fragment is passed both as the fragment and as the a_2.a_3 listener, and the
            // object is then configured with 2000, 2000, 102400 and true.
            takePhoto = (a_2) c_2.a(this).a(new org.devio.takephoto.app.b_2(this, this));
            org.devio.takephoto.a.a_2 config = org.devio.takephoto.a.a_2.a(
                    new org.devio.takephoto.b.c_2.a_2().b(2000).c(2000).a(102400).a()
            );
            takePhoto.a(config, true);
        }
        return takePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hands the bundle to takePhoto before the superclass saves its own state.
        getTakePhoto().b(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // takePhoto sees every result first, before the superclass.
        getTakePhoto().a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is turned into a type and handed back with the invokeParam saved
        // earlier, which is still null if no WAIT happened.
        org.devio.takephoto.c.b_2.b_3 type = org.devio.takephoto.c.b_2.a(requestCode, permissions, grantResults);
        org.devio.takephoto.c.b_2.a(activity, type, invokeParam, this);
    }

    @Override
    public org.devio.takephoto.c.b_2.b_3 a(b_2 invokeParam) {
        org.devio.takephoto.c.b_2.b_3 type = org.devio.takephoto.c.b_2.a(e.a(this),
                invokeParam.b());
        // Only a WAIT result keeps the param for the later permission callback.
        if (org.devio.takephoto.c.b_2.b_3.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public final void a(j result) {
        // Each of the three callbacks wraps its hook in an Observable subscribed on the main
        // thread, rather than calling the hook directly.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                onTakeSuccess(result);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public final void a(j result, final String msg) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                onTakeFailed(result, msg);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public final void s() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                onTakeCancelled();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
