/*
 * Stand-in for the photo-taking library's crop options and their builder.
 */
package org.devio.takephoto.model;

/**
 * Only the output size is kept; the library also takes an aspect ratio.
 */
public class CropOptions {
    public int width, height;
    public boolean ownCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int width) {
            options.width = width;
            return this;
        }

        public Builder setOutputY(int height) {
            options.height = height;
            return this;
        }

        public Builder setWithOwnCrop(boolean ownCrop) {
            options.ownCrop = ownCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
