// Stand-in for Play services vision's TextBlock (not available here): a block of lines.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public class TextBlock extends RecognizedText {
    TextBlock(String value, Rect box, List<Line> lines) {
        super(value, box, lines);
    }
}
