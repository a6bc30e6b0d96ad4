/*
 * Stand-in, under the short name the app calls, for a reactive completion action.
 */
package a.a.d;

public interface a_2 {
    void a() throws Exception;
}
