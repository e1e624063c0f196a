/*
 * Declares the callbacks a host implements to receive reported events, failures with numeric
 * reasons, errors and a finish signal.
 */
package app.callback

interface AnalyticsCallback {

    fun reportFailure(message: Int, throwable: Throwable?)

    fun reportEvent(eventName: String, requestId: String)

    fun reportEventFailure(eventName: String, reason: Int, requestId: String, throwable: Throwable?)

    fun reportError(reason: Int, throwable: Throwable?)

    fun reportFinish()

}
