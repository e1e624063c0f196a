/*
 * Builds JSON parameter objects for conversion events and hands each to a TrackEvent named after
 * the event, with extra cleared and a send tag of "Convert:" plus a suffix. Purchase and register
 * build their own TrackEvent and let JSONException reach the caller, while the game-role, level
 * and login helpers go through trackEvent and catch it.
 */
package app.tracking

import event.TrackEvent

import org.json.JSONException
import org.json.JSONObject

object ConversionTracker {

    @JvmStatic
    @Throws(JSONException::class)
    fun trackPurchase(contentType: String, contentName: String, contentId: String, contentNumber: Int, paymentChannel: String, currency: String, isSuccess: Boolean, currencyAmount: Int) {

        val properties = JSONObject()
        properties.put("content_type", contentType)
        properties.put("content_name", contentName)
        properties.put("content_id", contentId)
        properties.put("content_num", contentNumber)
        properties.put("payment_channel", paymentChannel)
        properties.put("currency", currency)
        // The flag is sent as the text "yes" or "no", as login does, whereas trackRegister stores
        // a JSON boolean.
        properties.put("is_success", if (isSuccess) "yes" else "no")
        properties.put("currency_amount", currencyAmount)
        val event = TrackEvent("purchase")
        event.extra = null
        event.params = properties
        // The tag suffix is fixed here rather than taken from the event name.
        event.send("Convert:Purchase")
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun trackRegister(registerMethod: String, isSuccess: Boolean) {
        val properties = JSONObject()
        properties.put("method", registerMethod)
        properties.put("is_success", isSuccess)
        val event = TrackEvent("register")
        event.extra = null
        event.params = properties
        event.send("Convert:Register")
    }

    @JvmStatic
    fun trackEvent(eventName: String, extraParams: JSONObject) {
        // For example, eventName "update_level" yields a TrackEvent named update_level sent with
        // the tag "Convert:update_level".
        val event = TrackEvent(eventName)
        event.extra = null
        event.params = extraParams
        event.send("Convert:$eventName")
    }

    fun trackGameroleCreated(gameroleId: String) {
        try {
            val extraParams = JSONObject()
            extraParams.put("gamerole_id", gameroleId)
            trackEvent("create_gamerole", extraParams)
        } catch (e: JSONException) {

        }
    }

    fun trackLevelUpdate(level: Int) {
        try {
            val extraParams = JSONObject()
            extraParams.put("level", level)
            trackEvent("update_level", extraParams)
        } catch (e: JSONException) {

        }
    }

    fun trackLogin(method: String, isSuccess: Boolean) {
        // Converted before the try so the login flag uses the same yes/no text as purchase.
        val isSuccessText: String = if (isSuccess) "yes" else "no"
        try {
            val extraParams = JSONObject()
            extraParams.put("method", method)
            extraParams.put("is_success", isSuccessText)
            trackEvent("log_in",extraParams)
        } catch (e: JSONException) {

        }
    }
}
