/*
 * Stand-in for the photo-taking library's result: the images taken.
 */
package org.devio.takephoto.model;

import java.util.ArrayList;
import java.util.Arrays;

public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage... images) {
        return new TResult(new ArrayList<>(Arrays.asList(images)));
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
