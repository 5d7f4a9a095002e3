/*
 * Turns an image into a chat request that asks for a summary of it. The image is first labeled by
 * an on-device ML Kit labeler that is cached across calls. When no label has visible text, the
 * text recognized in the image is used instead. That text becomes the user message, which follows
 * an assistant message holding the summary prompt sized by the stored response length.
 */
package app.chat

import android.content.Context
import android.net.Uri

import app.checks.Checks
import app.components.ComponentRegistry
import app.imagelabeling.CachedImageLabeler
import app.imagelabeling.LabelerOptions
import app.chat2.ResponseLength
import app.util.TaskAwaiter
import app.vision.Vision
import app.visionimage.VisionImage

import com.google.android.gms.internal.firebase_ml.LabelerKey
import com.google.android.gms.internal.firebase_ml.LogEvent
import com.google.android.gms.internal.firebase_ml.LogEventType
import com.google.android.gms.internal.firebase_ml.OnDeviceLabeler
import com.google.android.gms.internal.firebase_ml.OnDeviceLabelerModel
import com.google.android.gms.internal.firebase_ml.UsageLogger
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3

import java.util.ArrayList
import java.util.Arrays

class ImageTextChatJob(private val context: Context, private val uri: Uri, private val interactor: ChatInteractor) {
    public final suspend fun invoke(): BodyChatGpt3 {
        val bodyChatGpt3Model: String = "gpt-3.5-turbo-1106"
        Checks.checkArgument("Confidence Threshold should be in range [0.0f, 1.0f].", 0.7f >= 0.0f && 0.7f <= 1.0f)
        val labelerOptions = LabelerOptions()
        val inputImage = VisionImage.fromFilePath(this.context, this.uri)
        val mlKitContext = (ComponentRegistry.getInstance().get(Vision::class.java) as Vision).mlKitContext
        val recognizerMap = CachedImageLabeler.instances
        // One labeler is kept per persistence key and options
        val imageLabeler = synchronized(CachedImageLabeler::class.java) {
            Checks.checkNotNull(mlKitContext, "MlKitContext must not be null")
            Checks.checkNotNull(mlKitContext.app.getPersistenceKey(), "Persistence key must not be null")
            val labelerKey = LabelerKey(mlKitContext.app.getPersistenceKey(), labelerOptions)
            // The lookup and the insert run under one lock on the class, so callers with the same
            // persistence key and options share a single labeler instead of each creating one.
            val existingRecognizer = recognizerMap.get(labelerKey) as CachedImageLabeler?
            if (existingRecognizer == null) {
                val onDeviceLabeler = OnDeviceLabeler(mlKitContext, OnDeviceLabelerModel(mlKitContext, labelerOptions))
                // The creation event is logged only when a new labeler is built and cached.
                UsageLogger.getInstance(mlKitContext).log(LogEvent.newBuilder(), LogEventType.ON_DEVICE_IMAGE_LABEL_CREATE)
                CachedImageLabeler(onDeviceLabeler).also { recognizerMap.put(labelerKey, it) }
            } else {
                existingRecognizer
            }
        }
        val detectionTask = imageLabeler.onDeviceLabeler
        Checks.checkState("One of on-device, cloud, or on-device AutoML image labeler should be set.", detectionTask != null)
        val detectedLabelsTask = detectionTask!!.detect(inputImage, true, false)
        // Labels whose text is blank after trimming are dropped, so a list of only blank labels
        // also leads to the text fallback.
        val detectedLabels = TaskAwaiter.await(detectedLabelsTask).filter {
            it.text.trim().isNotEmpty()
        }
        val imageText = if (!detectedLabels.isEmpty()) {
            // For labels Cat and Sofa this gives "Cat, Sofa", using the default separator of
            // joinToString.
            detectedLabels.joinToString(transform = { it.text })
        } else {
            // No usable labels, fall back to the text found in the image
            val recognizedTextTask = (ComponentRegistry.getInstance().get(Vision::class.java) as Vision).getTextRecognizer().processImage(inputImage)
            val recognizedText = TaskAwaiter.await(recognizedTextTask)
            // Text blocks are joined the same way, and when no text is found either, the user
            // message is empty.
            recognizedText.textBlocks.joinToString(transform = { it.text })
        }
        val responseLengths = ResponseLength.values()
        val safeResponseLength = interactor.prefs.responseLength.get()
        val safeResponseLength2 = safeResponseLength as Number
        // The stored value is an index into the enum constants, and a value such as -1 or one past
        // the last constant gives null and falls back to Medium.
        val safeResponseLength3 = responseLengths.getOrNull(safeResponseLength2.toInt())
        val safeResponseLength4: ResponseLength = safeResponseLength3 ?: ResponseLength.Medium
        val bodyChatGpt3 = BodyChatGpt3()
        bodyChatGpt3.model = bodyChatGpt3Model
        bodyChatGpt3.temperature = 0.5
        val messagesArray = listOf(Pair(true, imageText)).toTypedArray()
        val finalMessages = Arrays.copyOf(messagesArray, messagesArray.size)
        val bodyChatGpt3Messages = ArrayList<MessageGpt3>()
        val firstMessage = MessageGpt3()
        // The summary instruction goes first as an assistant message, with the chosen length's own
        // string filling the prompt.
        firstMessage.role = "assistant"
        firstMessage.content = this.context.getString(R.string.process_image_summary_response, this.context.getString(safeResponseLength4.summaryResId))
        bodyChatGpt3Messages.add(firstMessage)
        // A pair marked true maps to the user role and false maps to assistant, and the only pair
        // here is true, so the image text is sent as user.
        val mappedMessages = finalMessages.map {
            MessageGpt3().apply {
                role = if (it.first) "user" else "assistant"
                content = it.second
            }
        }
        bodyChatGpt3Messages.addAll(mappedMessages)
        bodyChatGpt3.messages = bodyChatGpt3Messages
        return bodyChatGpt3
    }
}
