/*
 * Gives a view a press effect. On press it animates to the given scale, and on release or cancel
 * it animates back to full size over the same duration. The view's normal touch handling still
 * runs afterwards.
 */
package app.home.tasks

import android.view.MotionEvent
import android.view.View

class ScaleTouchListener(
    private val view: View,
    private val scale: Float,
    private val duration: Long,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN ->
                view.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration)
                    .start()
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP ->
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
                    .start()
        }
        // Returning the view's own onTouchEvent result lets clicks and pressed state behave as if
        // no listener were set.
        return view.onTouchEvent(event)
    }
}
