/*
 * Stand-in for the photo-taking library's image record: a() the original path, b() the
 * compressed path (here the same file, as nothing is compressed).
 */
package org.devio.takephoto.b;

public class h {
    private final String path;

    public h(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }

    public String b() {
        return path;
    }
}
