/*
 * Stand-in for RxPermissions over the served RxJava 2: asks Android for permissions through a
 * headless child fragment and emits the outcome; permissions already held are answered at once.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment host;

    public RxPermissions(Fragment host) {
        this.host = host;
    }

    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission p : results) {
                    if (!p.granted) return false;
                }
                return true;
            }
        }).toObservable();
    }

    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return new ObservableTransformer<T, Permission>() {
            @Override
            public ObservableSource<Permission> apply(Observable<T> trigger) {
                return trigger.flatMap(new Function<T, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(T t) {
                        return requestEach(permissions);
                    }
                });
            }
        };
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        List<Permission> held = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(host.requireContext(), p) == PackageManager.PERMISSION_GRANTED) {
                held.add(new Permission(p, true, false));
            } else {
                missing.add(p);
            }
        }
        // With no permissions given, this stub emits nothing, so request yields true, unlike the
        // library, which throws IllegalArgumentException when no permission is passed.
        if (missing.isEmpty()) {
            return Observable.fromIterable(held);
        }
        FragmentManager fm = host.getChildFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Permission> results = PublishSubject.create();
        fragment.ask(missing.toArray(new String[0]), results);
        return Observable.concat(Observable.fromIterable(held), results.take(missing.size()));
    }

    /** Headless fragment that receives the system's permission answer. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Permission> pending;

        void ask(String[] permissions, PublishSubject<Permission> results) {
            pending = results;
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                pending.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            pending.onComplete();
        }
    }
}
