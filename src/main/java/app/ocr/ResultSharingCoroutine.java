/*
 * Coroutine body that hands the recognized lines back to the caller and closes the OCR screen. It
 * hides the binding's constraint view, joins the items into one newline-separated string under
 * RESULT_EXTRA, sets the result and finishes the activity. Each launch gets its own instance
 * through create, which carries over the same activity and item list.
 */
package app.ocr;

import app.ui.binding.CropEditorBinding;
import app.util.ActivityLaunchers;
import app.util.CoroutineUtils;

import android.content.Intent;

import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultSharingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OcrActivity activity;
    public final List items;

    public ResultSharingCoroutine(OcrActivity ocrActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = ocrActivity;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResultSharingCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so invoke runs invokeSuspend straight away and returns Unit.
        ResultSharingCoroutine resultSharingCoroutine = (ResultSharingCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit resultHolder = Unit.INSTANCE;
        resultSharingCoroutine.invokeSuspend(resultHolder);
        return resultHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result carries a failure, so a failed resume never posts a
        // result.
        CoroutineUtils.throwOnFailure(result);
        OcrActivity ocrActivity = this.activity;
        ((CropEditorBinding) ocrActivity.getBinding()).constraintView.setVisibility(8);
        Intent intent = new Intent();
        // A limit of -1 means no truncation, so the "..." marker never appears. Each item passes
        // through NullToEmptyStringMapper, so items with values "a", null and "b" give "a\n\nb".
        intent.putExtra("RESULT_EXTRA", CollectionsKt.joinToString((Iterable) this.items, "\n", "", "", -1, "...", NullToEmptyStringMapper.INSTANCE));
        // -1 is Activity.RESULT_OK. The extra must be set on the intent before this call so that
        // the caller receives it.
        ocrActivity.setResult(-1, intent);
        ActivityLaunchers.finishActivity(ocrActivity);
        return Unit.INSTANCE;
    }
}
