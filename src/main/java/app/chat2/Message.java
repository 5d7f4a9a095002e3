package app.chat2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm topic record: one conversation of the chat screen (the repositories call it a message, the
 * history screen a topic). Its messages are SyncedEntity rows whose idTopic is this id.
 */
public class Message extends RealmObject {
    /**
     * Also the idTopic of this topic's SyncedEntity rows.
     */
    @PrimaryKey
    public long id;
    /** PromptTemplate ordinal of a template conversation, or -1 for none. */
    public int type = -1;
    /** AiTool ordinal the topic was opened with. */
    public int toolIndex;
    /** The title: the first text sent in the topic until it is renamed. */
    public String text = "";
    /** The message added last. */
    public SyncedEntity lastMessage;
    /**
     * Set when the object is made; updatedAt changes only through setUpdatedAt.
     */
    public long createdAt = System.currentTimeMillis();
    public long updatedAt = System.currentTimeMillis();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The template kind as the chat screen reads it (the same value as type). */
    public int getKind() {
        // -1 when the topic is not a template conversation.
        return type;
    }

    /**
     * Sets lastMessage; updatedAt is not changed here.
     */
    public void setSyncedEntity(SyncedEntity message) {
        this.lastMessage = message;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
