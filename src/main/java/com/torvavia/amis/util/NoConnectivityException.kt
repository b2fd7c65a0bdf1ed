/*
 * An IOException whose message is always the fixed no-internet text.
 */
package com.torvavia.amis.util

import java.io.IOException

class NoConnectivityException : IOException() {

    override val message: String
        get() = "No Internet Connection"
}
