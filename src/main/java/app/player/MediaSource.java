/*
 * Plain holder for a media stream's address parts, label, language and decoder reference.
 */
package app.player;

import tv.danmaku.ijk.media.player.OooO00o_2;

public class MediaSource {
    public String scheme;
    public String host;
    public String path;
    public String label;
    public String language;
    public OooO00o_2 decoder;
}
