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

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BasePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener{

    /**
     * Set only when the permission check in invoke returns WAIT; null until then.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Supplied once by the subclass in onCreate and may be null, which showProgress and
     * hideProgress tolerate.
     */
    private ActionSheetDialog progressDialog;

    public abstract void onTakeSuccess(TResult result);

    public abstract void onTakeFailed(TResult result, String msg);

    public abstract ActionSheetDialog createProgressDialog();
    public abstract void onTakeCancelled();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call creates takePhoto, which takeCameraPhoto and pickPhoto then use through the
        // field directly.
        getTakePhoto().onCreate(savedInstanceState);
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
        takePhoto.onPickFromCaptureWithCrop(imageUri, createCropOptions());
    }

    public void pickPhoto(int type) {
        // Type 1 passes the options from createCropOptions; any other type is passed without them.
        if (type == 1) {
            takePhoto.onPickMultipleWithCrop(type, createCropOptions());
        } else {
            takePhoto.onPickMultiple(type);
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
    CropOptions createCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 300 by 300 output, cropped without the library's own crop screen.
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // This fragment is passed both as the fragment and as the result listener, and the
            // object is then set to compress to 2000 by 2000 and 102400 bytes, with its dialog.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            CompressConfig config = CompressConfig.ofLuban(
                    new LubanOptions.Builder().setMaxWidth(2000).setMaxHeight(2000).setMaxSize(102400).create()
            );
            takePhoto.onEnableCompress(config, true);
        }
        return takePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hands the bundle to takePhoto before the superclass saves its own state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // takePhoto sees every result first, before the superclass.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is turned into a type and handed back with the invokeParam saved
        // earlier, which is still null if no WAIT happened.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(activity, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        // Only a WAIT result keeps the param for the later permission callback.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public final void takeSuccess(TResult result) {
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
    public final void takeFail(TResult result, final String msg) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                onTakeFailed(result, msg);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public final void takeCancel() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                onTakeCancelled();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
