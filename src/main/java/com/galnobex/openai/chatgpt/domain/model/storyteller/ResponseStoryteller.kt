/*
 * A storyteller reply as Gson maps it: a title and a list of Character entries.
 */
package com.galnobex.openai.chatgpt.domain.model.storyteller

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ResponseStoryteller(
    @JsonKey("title")
    var title: String,
    @JsonKey("characters")
    var characters: List<Character> = emptyList(),
)
