package app.chat;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

/**
 * Reply of the transcription call; text is null if the key is absent.
 */
@Keep
public class Transcription {
    /**
     * The JSON key stays "text" even if the field is renamed; Gson fills the field by reflection.
     */
    @SerializedName("text")
    public String text;
}
