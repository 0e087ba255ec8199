// Stand-in for Play services vision's Frame (not available here): an image for a detector, given as
// NV21 camera data (the grey Y plane comes first) or as a Bitmap, with its size, rotation, id and time.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

public class Frame {
    private final Metadata metadata;
    private final ByteBuffer imageData;
    private final Bitmap bitmap;

    private Frame(Metadata metadata, ByteBuffer imageData, Bitmap bitmap) {
        this.metadata = metadata;
        this.imageData = imageData;
        this.bitmap = bitmap;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** One brightness byte per pixel, row by row, as the frame was taken (not rotated). */
    public ByteBuffer getGrayscaleImageData() {
        int width = metadata.width, height = metadata.height;
        byte[] grey = new byte[width * height];
        if (bitmap == null) {
            ByteBuffer data = imageData.duplicate();
            data.position(0);
            data.get(grey);
        } else {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                grey[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        return ByteBuffer.wrap(grey);
    }

    public static class Metadata {
        private int width, height, rotation, id;
        private long timestampMillis;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** 0 to 3: the image must be turned clockwise by this many quarter turns to stand upright. */
        public int getRotation() {
            return rotation;
        }

        public int getId() {
            return id;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }
    }

    public static class Builder {
        private final Metadata metadata = new Metadata();
        private ByteBuffer imageData;
        private Bitmap bitmap;

        /** format: an android.graphics.ImageFormat whose first width*height bytes are the Y plane (NV21). */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            imageData = data;
            bitmap = null;
            metadata.width = width;
            metadata.height = height;
            return this;
        }

        public Builder setBitmap(Bitmap image) {
            bitmap = image;
            imageData = null;
            metadata.width = image.getWidth();
            metadata.height = image.getHeight();
            return this;
        }

        public Builder setRotation(int rotation) {
            metadata.rotation = rotation;
            return this;
        }

        public Builder setId(int id) {
            metadata.id = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            metadata.timestampMillis = timestampMillis;
            return this;
        }

        public Frame build() {
            return new Frame(metadata, imageData, bitmap);
        }
    }
}
