/*
 * Stand-in for the photo-taking library's compression settings, under the short name called.
 */
package org.devio.takephoto.a;

public class a_2 {
    public final org.devio.takephoto.b.c_2 options;

    private a_2(org.devio.takephoto.b.c_2 options) {
        this.options = options;
    }

    public static a_2 a(org.devio.takephoto.b.c_2 options) {
        return new a_2(options);
    }
}
