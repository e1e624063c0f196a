/*
 * Stand-in for the liveness engine SDK's LiveException: the checked error its engine, camera and
 * action parsing throw, carrying only a message.
 */
package com.dravelin.ivs.alg;

public class LiveException extends Exception {
    public LiveException(String message) {
        super(message);
    }
}
