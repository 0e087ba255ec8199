// Stand-in for Play services vision's Line (not available here): a line of words.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public class Line extends RecognizedText {
    Line(String value, Rect box, List<Element> words) {
        super(value, box, words);
    }
}
