// Stand-in for Play services vision's Element (not available here): one word of a line.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.Collections;

public class Element extends RecognizedText {
    Element(String value, Rect box) {
        super(value, box, Collections.<Text>emptyList());
    }
}
