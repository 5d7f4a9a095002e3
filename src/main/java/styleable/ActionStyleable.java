package styleable;

import com.galnobex.openai.chatgpt.R;

/**
 * Attribute table of LsActionView: index 0 its label, index 1 its icon.
 */
public final class ActionStyleable {
    /**
     * Order fixes the indexes read back: label at 0, icon at 1.
     */
    public static final int[] actionView = {R.attr.lsActionDisplay, R.attr.lsActionIcon};

    private ActionStyleable() {
    }
}
