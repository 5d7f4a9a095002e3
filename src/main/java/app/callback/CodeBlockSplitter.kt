package app.callback

/**
 * Splits a reply into its blocks in order: the text between code blocks and each code block with
 * its ``` fences (the first fence line may name the language). Blank text between blocks is dropped.
 */
class CodeBlockSplitter(private val kind: Int) {
    /**
     * Example: "a```x```b" gives ["a", "```x```", "b"]; blank text between fences is skipped.
     */
    fun split(text: String): List<String> {
        val blocks = ArrayList<String>()
        var start = 0
        for (match in CODE.findAll(text)) {
            text.substring(start, match.range.first).takeIf { it.isNotBlank() }?.let(blocks::add)
            blocks.add(match.value)
            // range.last is inclusive, hence the +1 to resume just after the closing fence.
            start = match.range.last + 1
        }
        text.substring(start).takeIf { it.isNotBlank() }?.let(blocks::add)
        return blocks
    }

    private companion object {
        /**
         * Lazy, so each block stops at the next fence and two blocks never merge; an unclosed
         * fence stays plain text.
         */
        val CODE = Regex("```[\\s\\S]*?```")
    }
}
