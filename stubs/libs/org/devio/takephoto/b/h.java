/*
 * Stand-in for the photo-taking library's image record: a() the original path, b() the
 * compressed path.
 */
package org.devio.takephoto.b;

public class h {
    private final String path, compressedPath;

    public h(String path, String compressedPath) {
        this.path = path;
        this.compressedPath = compressedPath;
    }

    public String a() {
        return path;
    }

    public String b() {
        return compressedPath;
    }
}
