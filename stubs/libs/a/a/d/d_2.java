/*
 * Stand-in, under the short name the app calls, for a reactive consumer: a(value) takes one value.
 */
package a.a.d;

public interface d_2<T> {
    void a(T t) throws Exception;
}
