/*
 * Pads the view it was built with by the system bar insets each time insets are applied, replacing
 * its padding, and passes the insets on unconsumed.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [view] clear of the system bars by padding it with their insets.
 */
class WindowInsetsListener(private val view: View) : OnApplyWindowInsetsListener {

    /**
     * v is ignored; the padding always goes on the constructor's view, even when this listener is
     * set on a different view.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
