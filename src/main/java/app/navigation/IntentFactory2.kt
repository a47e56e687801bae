/*
 * Declares one contract: build an Intent from a given Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface IntentFactory2 {
    fun createIntent(context: Context): Intent
}
