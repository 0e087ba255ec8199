// Stand-in for Play services vision's Text (not available here): a piece of recognised text.
package com.google.android.gms.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public interface Text {
    String getValue();

    Rect getBoundingBox();

    Point[] getCornerPoints();

    List<? extends Text> getComponents();
}
