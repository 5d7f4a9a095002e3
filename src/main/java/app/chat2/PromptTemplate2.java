package app.chat2;

import com.galnobex.openai.chatgpt.R;

/**
 * The prompts the empty chat offers for its attachments (the chips of its card): each with the kind
 * of attachment it fits, its chip title and the prompt it puts into the input.
 */
public enum PromptTemplate2 {
    /**
     * The order here is the order of the chips, two for each kind of attachment.
     */
    DescribeImage(AttachmentType.Image, R.string.template_describe_image_title, R.string.template_describe_image_text),
    ImageText(AttachmentType.Image, R.string.template_image_text_title, R.string.template_image_text_text),
    SummarizeFile(AttachmentType.File, R.string.template_summarize_file_title, R.string.template_summarize_file_text),
    FileQuestions(AttachmentType.File, R.string.template_file_questions_title, R.string.template_file_questions_text),
    TranscribeAudio(AttachmentType.Audio, R.string.template_transcribe_audio_title, R.string.template_transcribe_audio_text),
    SummarizeAudio(AttachmentType.Audio, R.string.template_summarize_audio_title, R.string.template_summarize_audio_text);

    /**
     * The card shows only the prompts whose type matches the attachment.
     */
    public final AttachmentType type;
    public final int titleRes;
    /**
     * A string resource; the prompt put into the input.
     */
    public final int textResId;

    PromptTemplate2(AttachmentType type, int titleRes, int textResId) {
        this.type = type;
        this.titleRes = titleRes;
        this.textResId = textResId;
    }
}
