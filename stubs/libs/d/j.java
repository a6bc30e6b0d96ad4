/*
 * Stand-in, under the short name the app calls, for the subscriber of the small reactive helper
 * that BasePhotoFragment uses to move photo results onto the main thread.
 */
package d;

public class j<T> {
}
