/*
 * Adapts a plain (Any?) -> Unit function into a LiveData Observer and passes every emitted value
 * straight to it.
 */
package com.torvavia.amis.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProductsFragmentObserverWrapper(
        private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality depends on the wrapped function, not the wrapper, so two wrappers of one lambda are
     * equal, and hashCode matches.
     */
    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
