/*
 * Mutable holder for a message's title, content, url and action type, all set in the constructor.
 * Defaults is an empty nested class whose one shared instance is EMPTY.
 */
package app.config5;

import org.jetbrains.annotations.Nullable;

public final class MessageInfo {

    @Nullable
    public String title;
    @Nullable
    public String content;
    @Nullable
    public String url;
    @Nullable
    public ActionType actionType;

    public MessageInfo(@Nullable String title, @Nullable String content, @Nullable String url, @Nullable ActionType actionType) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.actionType = actionType;
    }

    public static final class Defaults {
    }

    public static final Defaults EMPTY = new Defaults();
}
