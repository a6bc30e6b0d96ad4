/*
 * Stand-in, under the short names the app calls, for view click streams over the served RxJava:
 * a(view) makes a stream of the view's clicks (replacing its click listener), a(transformer)
 * composes it, a(onNext, onError, onComplete) subscribes.
 */
package com.a.a.b;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class a_2<T> {
    private final Observable<T> source;

    private a_2(Observable<T> source) {
        this.source = source;
    }

    public static a_2<Object> a(final View view) {
        return new a_2<>(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
            }
        }));
    }

    public <R> a_2<R> a(ObservableTransformer<? super T, ? extends R> transformer) {
        return new a_2<R>(source.compose(transformer));
    }

    public void a(final a.a.d.d_2<? super T> onNext, final a.a.d.d_2<Throwable> onError, final a.a.d.a_2 onComplete) {
        source.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                onNext.a(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                onError.a(t);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                onComplete.a();
            }
        });
    }
}
