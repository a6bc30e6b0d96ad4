/*
 * Stand-in for the photo-taking library's result: a() lists the images taken.
 */
package org.devio.takephoto.b;

import java.util.ArrayList;
import java.util.Arrays;

public class j {
    private final ArrayList<h> images;

    private j(ArrayList<h> images) {
        this.images = images;
    }

    public static j of(h... images) {
        return new j(new ArrayList<>(Arrays.asList(images)));
    }

    public ArrayList<h> a() {
        return images;
    }
}
