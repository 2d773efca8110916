/*
 * Holds optional image, title and body strings, each defaulting to null.
 */
package com.privalio.ctkit.sdk.data

data class CTContentBody(var image: String? = null, var title : String? = null, var body: String? = null){
}
