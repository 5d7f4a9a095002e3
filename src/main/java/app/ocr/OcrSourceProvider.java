/*
 * A zero-argument function bound to an OcrActivity. Kind 0 returns the crop image view from the
 * activity's binding; any other kind returns the data Uri of the activity's intent, which may be
 * null. Each call reads the activity again, so the result reflects its current state.
 */
package app.ocr;

import app.ui.binding.CropEditorBinding;

import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OcrSourceProvider extends Lambda implements Function0 {
    public final OcrActivity activity;
    public final int kind;

    public OcrSourceProvider(OcrActivity ocrActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = ocrActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((CropEditorBinding) this.activity.getBinding()).cropView.getCropImageView();
            default:
                return this.activity.getIntent().getData();
        }
    }
}
