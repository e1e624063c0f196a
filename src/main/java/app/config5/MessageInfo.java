/*
 * Mutable holder for a message's title, content, url and action type, all set in the constructor.
 * Defaults is an empty nested class whose one shared instance is EMPTY.
 */
package app.config5;

import o0oOo0O0.OooO;

public final class MessageInfo {

    @OooO
    public String title;
    @OooO
    public String content;
    @OooO
    public String url;
    @OooO
    public ActionType actionType;

    public MessageInfo(@OooO String title, @OooO String content, @OooO String url, @OooO ActionType actionType) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.actionType = actionType;
    }

    public static final class Defaults {
    }

    public static final Defaults EMPTY = new Defaults();
}
