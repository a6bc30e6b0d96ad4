/*
 * Stand-in, under the short names the app calls, for the small reactive helper that
 * BasePhotoFragment uses: a(onSubscribe) makes a source, a(scheduler) picks where it runs, a()
 * subscribes and runs it there.
 */
package d;

public class d_2<T> {
    public interface a_2<T> {
        void a(j<? super T> subscriber);
    }

    private final a_2<T> onSubscribe;
    private d.a.b.a_2 scheduler;

    private d_2(a_2<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public static <T> d_2<T> a(a_2<T> onSubscribe) {
        return new d_2<>(onSubscribe);
    }

    public d_2<T> a(d.a.b.a_2 scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public void a() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                onSubscribe.a(new j<T>());
            }
        };
        if (scheduler != null) {
            scheduler.schedule(run);
        } else {
            run.run();
        }
    }
}
