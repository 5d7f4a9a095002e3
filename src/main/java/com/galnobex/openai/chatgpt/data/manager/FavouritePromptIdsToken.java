/*
 * Gives Gson the full generic type ArrayList<Integer> for reading a JSON integer array.
 */
package com.galnobex.openai.chatgpt.data.manager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class FavouritePromptIdsToken extends TypeToken<ArrayList<Integer>> {
}
