/*
 * Result callbacks for HttpPostTask, delivered on the main thread by CallbackHandler.
 */
package net.jalvovia;

public interface HttpCallback {
    void onError (Exception e);
    void onSuccess(String result);


}
