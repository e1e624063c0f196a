/*
 * Supplies a label string each time get is called.
 */
package app.provider

interface LabelProvider {

    fun get():String
}
