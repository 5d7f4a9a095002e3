/*
 * Named choices of assistant tool, starting with Default.
 */
package app.chat2;

public enum AiTool {
    Default,
    ArtAiGenerator,
    SummarizeImages,
    SummarizeFiles,
    TextFromImage;
}
