/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition; ML Kit runs only on Android devices with
 * its native code): the text that TextRecognizer read, cut into blocks where tesseract's output has blank lines.
 */
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {

    private final String text;
    private final List<TextBlock> textBlocks;

    /** Parses tesseract's plain output: lines of text, blocks parted by blank lines, a form feed after each page. */
    Text(String tesseractOutput) {
        List<TextBlock> blocks = new ArrayList<>();
        StringBuilder block = new StringBuilder();
        for (String line : tesseractOutput.replace('\f', '\n').split("\r?\n", -1)) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                block.append(block.length() == 0 ? "" : "\n").append(trimmed);
            } else if (block.length() > 0) {
                blocks.add(new TextBlock(block.toString()));
                block.setLength(0);
            }
        }
        if (block.length() > 0) {
            blocks.add(new TextBlock(block.toString()));
        }
        StringBuilder all = new StringBuilder();
        for (TextBlock textBlock : blocks) {
            all.append(all.length() == 0 ? "" : "\n").append(textBlock.getText());
        }
        this.text = all.toString();
        this.textBlocks = Collections.unmodifiableList(blocks);
    }

    /** All the text read, one line per line of the image. */
    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** A paragraph of the image: its lines joined by "\n". */
    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
