/*
 * Stand-in for an ijkplayer type under the name the tree uses: only named as the type of
 * MediaSource.decoder, so it has no members.
 */
package tv.danmaku.ijk.media.player;

public class OooO00o_2 {
}
