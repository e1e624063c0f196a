/*
 * Supplies a title string each time get is called.
 */
package app.provider

interface TitleProvider {

    fun get(): String
}
