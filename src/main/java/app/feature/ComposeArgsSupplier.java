/*
 * Supplies values for the compose screen, with kind choosing what invoke returns. Kinds 1 to 4 and
 * the default read single extras from the activity's launch intent. Kind 0 builds the
 * ComposeFragment from values the activity exposes, converting URI strings into typed attachments.
 */
package app.feature;

import app.util.ContextHelper;
import app.util.ResultUtils;

import app.util.StringUtils;

import android.net.Uri;

import app.chat.compose.ComposeFragment;
import app.chat2.ChatSuggestion;
import app.chat2.ImageAttachment;
import app.chat2.UriAttachment;

import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ComposeArgsSupplier extends Lambda
        implements Function0 {

    public ComposeArgsSupplier(ComposeActivity activity, int index) {
        super(0);
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComposeActivity activity = this.activity;
        return switch (this.kind) {
            case 0 -> {
                ComposeFragment fragment = new ComposeFragment();
                fragment.setShowBanner(true);
                // Boxed values from the activity's holders are unwrapped to the int or long each
                // setter takes.
                fragment.setPendingState(((Number) activity.chatViewModel.getValue()).intValue());
                fragment.setPendingId(((Number) activity.topicId.getValue()).longValue());
                fragment.setPendingCode(((Number) activity.settingsViewModel.getValue()).intValue());
                String[] uris = (String[]) activity.attachments.getValue();
                List suggestions;
                // Without a URI array the fragment gets an empty list instead of null.
                if (uris != null) {
                    suggestions = new ArrayList();
                    for (String s : uris) {
                        // A string that Uri.parse rejects becomes null and is skipped below.
                        Uri uri = (Uri) ResultUtils.getOrNull(() -> Uri.parse(s));
                        String mimeType = uri != null ? ContextHelper.getMimeType(activity, uri) : null;
                        // A MIME type starting with "image/" selects an image attachment. For
                        // example, "image/png" gives ImageAttachment, while "video/mp4" or an
                        // unknown type gives UriAttachment.
                        ChatSuggestion suggestion =
                                uri != null
                                        ? (mimeType != null && StringUtils.startsWith(mimeType, "image/", false))
                                                ? new ImageAttachment(
                                                        uri)
                                                : new UriAttachment(
                                                        uri)
                                        : null;
                        if (suggestion != null)
                            suggestions.add(suggestion);
                    }
                } else {
                    suggestions = EmptyList.INSTANCE;
                }
                fragment.setPendingValue(suggestions);
                String s = (String) activity.sendViewModel.getValue();
                // Null text becomes "" so the input field is never given null.
                fragment.setInputText((s == null) ? "" : s);
                yield fragment;
            }
            case 1 -> {
                String stringExtra = activity.getIntent().getStringExtra("DRAFT_EXTRA");
                yield stringExtra;
            }
            case 2 -> {
                // Defaults: feature 0, prompt -1 and topic -1L when the intent lacks the extra.
                int featurePosition = activity.getIntent().getIntExtra("ID_FEATURE_EXTRA", 0);
                yield featurePosition;
            }
            case 3 -> {
                int idPrompt = activity.getIntent().getIntExtra("ID_PROMPT_EXTRA", -1);
                yield idPrompt;
            }
            case 4 -> {
                long idTopic = activity.getIntent().getLongExtra("ID_TOPIC_EXTRA", -1L);
                yield idTopic;
            }
            // Kind 5 and any other unmatched kind return the URI string array, or null when the
            // extra is absent.
            default -> {
                String[] uris = activity.getIntent().getStringArrayExtra("URIS_STRING_EXTRA");
                yield uris;
            }
        };
    }

    public final int kind;
    public final ComposeActivity activity;
}
