/*
 * Holds mutable settings: optional label, title and callback providers, plus feature switches
 * where logging and session start off and the rest start on.
 */
package app.config

import app.callback.AnalyticsCallback
import app.provider.LabelProvider
import app.provider.TitleProvider

class SdkConfig {

    var label: LabelProvider? = null

    var title: TitleProvider? = null

    var eventListener: AnalyticsCallback? = null

    var loggingEnabled:Boolean = false

    var sessionEnabled: Boolean = false

    var trackingEnabled: Boolean = true

    var registerEnabled: Boolean = true

    var purchaseEnabled: Boolean = true
}
