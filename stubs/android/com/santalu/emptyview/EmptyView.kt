/*
 * Stand-in for com.santalu.emptyview.EmptyView (no registry here serves it): a container that
 * shows the content views declared inside it, or in their place a loading, empty or error state.
 * Loading shows a progress bar and a title; empty and error show a message; a tap on the error
 * state runs the listener that error().setOnClickListener gave (the app's retry). The messages
 * come from the layout's app:emptyTitle and app:errorTitle, declared in res/values/attrs.xml.
 */
package com.santalu.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val emptyTitle = styledText(attrs, "emptyTitle")
    private val errorTitle = styledText(attrs, "errorTitle")
    private val progress = ProgressBar(context)
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val stateView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(progress)
        addView(title)
    }

    private fun styledText(attrs: AttributeSet?, name: String): CharSequence? {
        val id = context.resources.getIdentifier(name, "attr", context.packageName)
        val values = context.obtainStyledAttributes(attrs, intArrayOf(id))
        return values.getText(0).also { values.recycle() }
    }

    fun showContent() = show(true, false, null, null)

    fun showLoading() = loading().show()

    fun showEmpty() = show(false, false, emptyTitle, null)

    fun showError() = error().show()

    fun loading() = Builder(true, null)

    fun error() = Builder(false, errorTitle)

    private fun show(content: Boolean, loading: Boolean, text: CharSequence?, onClick: OnClickListener?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== stateView) child.visibility = if (content) View.VISIBLE else View.GONE
        }
        if (stateView.parent == null) addView(stateView)
        stateView.visibility = if (content) View.GONE else View.VISIBLE
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        title.text = text
        stateView.setOnClickListener(onClick)
        stateView.isClickable = onClick != null
    }

    inner class Builder internal constructor(private val loading: Boolean, private var text: CharSequence?) {
        private var onClick: OnClickListener? = null

        fun setLoadingTitle(resId: Int) = apply { text = context.getText(resId) }

        fun setErrorTitle(resId: Int) = apply { text = context.getText(resId) }

        fun setOnClickListener(listener: OnClickListener) = apply { onClick = listener }

        fun show() = show(false, loading, text, onClick)
    }
}
