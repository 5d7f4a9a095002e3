/*
 * Holds one storyteller character as Gson maps it, with JsonKey linking names such as
 * title_character to these properties.
 */
package com.galnobex.openai.chatgpt.domain.model.storyteller

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class Character(
	@JsonKey("title_character")
	var titleCharacter: String,
	@JsonKey("content")
	var content: String,
	@JsonKey("images")
	var images: String
)
