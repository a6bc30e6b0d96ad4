/*
 * Stand-in for the photo-taking library's compression options and their builder (a_2: b(int)
 * max width, c(int) max height, a(int) max size, a() build), under the short names called.
 */
package org.devio.takephoto.b;

public class c_2 {
    public int maxWidth, maxHeight, maxSize;

    public static class a_2 {
        private final c_2 options = new c_2();

        public a_2 b(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public a_2 c(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public a_2 a(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public c_2 a() {
            return options;
        }
    }
}
