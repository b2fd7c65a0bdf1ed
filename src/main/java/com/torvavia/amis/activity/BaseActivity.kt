/*
 * Makes every screen that extends it read its resources in LocaleManager's language.
 */
package com.torvavia.amis.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.torvavia.amis.util.LocaleManager

/**
 * Base of every screen: its resources use the language that LocaleManager chooses.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * This runs before onCreate, so layouts and strings already resolve in the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }
}
