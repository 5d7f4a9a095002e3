/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition; ML Kit runs only on Android devices with
 * its native code): process() writes the image to a temporary PNG, runs Debian's tesseract-ocr on it
 * (`tesseract <png> stdout`, installed by .ci/run) off the main thread and completes the Task with the text it read,
 * or fails it with the error.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextRecognizer {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "tesseract");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(EXECUTOR, () -> new Text(recognize(bitmap)));
    }

    private static String recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Cannot write the image for tesseract");
                }
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout").start();
            String output = readAll(process.getInputStream());
            String errors = readAll(process.getErrorStream());
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed: " + errors.trim());
            }
            return output;
        } finally {
            png.delete();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
