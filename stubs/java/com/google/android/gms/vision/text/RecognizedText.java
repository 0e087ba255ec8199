// Part of the stand-in for Play services vision text (not available here): what TextBlock, Line and
// Element share — a value, its box in the upright frame, and its parts.
package com.google.android.gms.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

abstract class RecognizedText implements Text {
    private final String value;
    private final Rect box;
    private final List<? extends Text> components;

    RecognizedText(String value, Rect box, List<? extends Text> components) {
        this.value = value;
        this.box = box;
        this.components = components;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return new Rect(box);
    }

    @Override
    public Point[] getCornerPoints() {
        return new Point[]{new Point(box.left, box.top), new Point(box.right, box.top),
                new Point(box.right, box.bottom), new Point(box.left, box.bottom)};
    }

    @Override
    public List<? extends Text> getComponents() {
        return components;
    }
}
