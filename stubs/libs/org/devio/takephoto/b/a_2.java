/*
 * Stand-in for the photo-taking library's crop options and their builder (a_3: a(int) width,
 * b(int) height, a(boolean) own crop, a() build), under the short names called.
 */
package org.devio.takephoto.b;

public class a_2 {
    public int width, height;
    public boolean ownCrop;

    public static class a_3 {
        private final a_2 options = new a_2();

        public a_3 a(int width) {
            options.width = width;
            return this;
        }

        public a_3 b(int height) {
            options.height = height;
            return this;
        }

        public a_3 a(boolean ownCrop) {
            options.ownCrop = ownCrop;
            return this;
        }

        public a_2 a() {
            return options;
        }
    }
}
