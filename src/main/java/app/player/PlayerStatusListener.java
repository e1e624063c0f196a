/*
 * Callback contract for player events, bundled with int constants named after HTTP status codes
 * plus a few round codes (0, 600, 700, 800, 900, 1000). No logic here gives those codes a meaning.
 */
package app.player;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public interface PlayerStatusListener {
    int HTTP_CONTINUE = 100;
    int CODE_NONE = 0;
    int HTTP_OK = 200;
    int HTTP_MULTIPLE_CHOICES = 300;
    int CODE_1000 = 1000;
    int CODE_700 = 700;
    int CODE_800 = 800;
    int CODE_900 = 900;
    int CODE_600 = 600;
    int HTTP_PAYMENT_REQUIRED = 402;
    int HTTP_FORBIDDEN = 403;
    int HTTP_NOT_FOUND = 404;
    int HTTP_METHOD_NOT_ALLOWED = 405;
    int HTTP_CONFLICT = 409;
    int HTTP_REQUEST_TIMEOUT = 408;
    int HTTP_NOT_ACCEPTABLE = 406;
    int HTTP_NOT_EXTENDED = 510;
    int HTTP_SERVICE_UNAVAILABLE = 503;
    int HTTP_NOT_IMPLEMENTED = 501;
    int HTTP_BAD_GATEWAY = 502;
    int HTTP_BAD_REQUEST = 400;
    int HTTP_GONE = 410;
    int HTTP_LENGTH_REQUIRED = 411;
    int HTTP_INTERNAL_ERROR = 500;
    int HTTP_PROXY_AUTH = 407;
    int HTTP_GATEWAY_TIMEOUT = 504;
    int HTTP_UNAUTHORIZED = 401;
    /**
     * Receives the player together with an event code, two integer arguments and an object
     * payload; each implementer decides how to read them.
     */
    void onPlayerEvent(IjkMediaPlayer ijkMediaPlayer, int what, int arg1, int arg2, Object obj);
}
