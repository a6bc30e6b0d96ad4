/*
 * Stand-in for the photo-taking library's image record: the original and the compressed path.
 */
package org.devio.takephoto.model;

public class TImage {
    private final String path, compressedPath;

    public TImage(String path, String compressedPath) {
        this.path = path;
        this.compressedPath = compressedPath;
    }

    public String getOriginalPath() {
        return path;
    }

    public String getCompressPath() {
        return compressedPath;
    }
}
