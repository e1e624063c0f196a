/*
 * Stand-in for ijkplayer's IjkMediaPlayer: the tree names it only as a type (the player a status
 * event comes from), so it has no members.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
}
