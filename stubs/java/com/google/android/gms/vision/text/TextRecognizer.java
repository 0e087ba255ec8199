// Stand-in for Play services vision's TextRecognizer (not available here): runs Debian's tesseract-ocr
// (eng, sparse-text mode --psm 11, TSV output) on the frame turned upright and saved as a greyscale PNG,
// and returns tesseract's blocks as TextBlocks of Lines of words, boxed in upright-frame pixels.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Writes the upright frame to a temporary PNG, reads tesseract's word rows grouped by block number
 * and then by paragraph/line key in output order, builds words, lines and blocks from them, and
 * always deletes the PNG afterwards.
 */
public class TextRecognizer extends Detector<TextBlock> {

    private TextRecognizer() {
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            ImageIO.write(uprightImage(frame), "png", png);
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "--psm", "11", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // TSV columns: level page block par line word left top width height conf text; level 5 is a word
            Map<String, Map<String, List<String[]>>> words = new LinkedHashMap<>();
            try (BufferedReader out = new BufferedReader(
                    new InputStreamReader(tesseract.getInputStream(), StandardCharsets.UTF_8))) {
                for (String row; (row = out.readLine()) != null; ) {
                    String[] f = row.split("\t", -1);
                    if (f.length == 12 && f[0].equals("5") && !f[11].trim().isEmpty()) {
                        words.computeIfAbsent(f[2], block -> new LinkedHashMap<>())
                                .computeIfAbsent(f[3] + "/" + f[4], line -> new ArrayList<>()).add(f);
                    }
                }
            }
            tesseract.waitFor();
            for (Map<String, List<String[]>> blockLines : words.values()) {
                List<Line> lines = new ArrayList<>();
                for (List<String[]> lineWords : blockLines.values()) {
                    List<Element> elements = new ArrayList<>();
                    for (String[] w : lineWords) {
                        int left = Integer.parseInt(w[6]), top = Integer.parseInt(w[7]);
                        elements.add(new Element(w[11].trim(), new Rect(left, top,
                                left + Integer.parseInt(w[8]), top + Integer.parseInt(w[9]))));
                    }
                    lines.add(new Line(join(" ", elements), union(elements), elements));
                }
                // Blocks are keyed 0, 1, 2 and so on in tesseract's output order.
                blocks.append(blocks.size(), new TextBlock(join("\n", lines), union(lines), lines));
            }
        } catch (IOException e) {
            Log.w("TextRecognizer", "tesseract failed", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (png != null) png.delete();
        }
        return blocks;
    }

    @Override
    public boolean isOperational() {
        // Unlike Play services, which report whether the recognizer's native dependencies are
        // ready, this only looks for an executable tesseract on PATH.
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, "tesseract").canExecute()) return true;
        }
        return false;
    }

    /** The grey image turned clockwise by the frame's rotation, in quarter turns. */
    private static BufferedImage uprightImage(Frame frame) {
        Frame.Metadata m = frame.getMetadata();
        int w = m.getWidth(), h = m.getHeight(), r = m.getRotation();
        int uw = r % 2 == 0 ? w : h, uh = r % 2 == 0 ? h : w;
        ByteBuffer grey = frame.getGrayscaleImageData();
        BufferedImage image = new BufferedImage(uw, uh, BufferedImage.TYPE_BYTE_GRAY);
        byte[] out = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int ux = r == 0 ? x : r == 1 ? h - 1 - y : r == 2 ? w - 1 - x : y;
                int uy = r == 0 ? y : r == 1 ? x : r == 2 ? h - 1 - y : w - 1 - x;
                out[uy * uw + ux] = grey.get(y * w + x);
            }
        }
        return image;
    }

    private static String join(String separator, List<? extends Text> parts) {
        StringBuilder joined = new StringBuilder();
        for (Text part : parts) joined.append(joined.length() == 0 ? "" : separator).append(part.getValue());
        return joined.toString();
    }

    private static Rect union(List<? extends Text> parts) {
        Rect box = parts.get(0).getBoundingBox();
        for (Text part : parts) box.union(part.getBoundingBox());
        return box;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
