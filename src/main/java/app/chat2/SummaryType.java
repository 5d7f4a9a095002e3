/*
 * Summary modes, stored as ordinals in Conversation.summaryTypeIndex.
 */
package app.chat2;

public enum SummaryType {
    Default,
    SummaryImage,
    SummaryAudio,
    SummaryFile,
    ArtAiGenerator;

    private SummaryType() {
    }
}
