/*
 * Routes values emitted by an RxJava stream to a target handler. The kind chosen at construction
 * decides the cast: kind 0 expects an OcrResultHandler, kinds 1 and 2 a ResultHandler, and kind 3,
 * 4 or any other value a SplashEventHandler. The value is passed on unchanged. A target that does
 * not fit its kind fails with ClassCastException only when accept runs, not at construction.
 */
package app.ocr;

import app.handler.ResultHandler;
import app.splash.SplashEventHandler;

import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;
import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import io.reactivex.functions.Consumer;

public final class IndexedCallback implements Consumer {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                int ocrFlags = OcrActivity.flags;
                ((OcrResultHandler) this.target).invoke(obj);
                return;
            case 1:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 2:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 3:
                int splashValue = SplashActivity.DEFAULT_VALUE;
                ((SplashEventHandler) this.target).invoke(obj);
                return;
            case 4:
                int splashValueAgain = SplashActivity.DEFAULT_VALUE;
                ((SplashEventHandler) this.target).invoke(obj);
                return;
            default:
                ((SplashEventHandler) this.target).invoke(obj);
                return;
        }
    }
}
