/*
 * Draws a circular progress ring: a full faint track first, then an accent arc whose sweep is
 * proportional to value. Setting value invalidates the view, so the ring is redrawn with the new
 * sweep.
 */
package taltelin.mlplank.helpers.prograssbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.mlplank.R

/**
 * A ring that fills clockwise from the top as value goes from 0 to 100.
 */
class TrainProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    /**
     * Values outside 0..100 are clamped.
     */
    var value: Int = 0
        set(v) {
            field = v.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // The stroke scales with the view: a 240×120 view gives size 120 and stroke 10. The rect
        // is inset by half a stroke so the ring stays inside the view, here from 65,5 to 175,115.
        val stroke = size / 12
        paint.strokeWidth = stroke
        rect.set((width - size + stroke) / 2, (height - size + stroke) / 2,
                (width + size - stroke) / 2, (height + size - stroke) / 2)
        paint.color = 0x33808080
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = ContextCompat.getColor(context, R.color.colorAccent)
        // The sweep is a fraction of a full turn: value 25 sweeps 90 degrees, ending at the three
        // o'clock position.
        canvas.drawArc(rect, -90f, 360f * value / 100, false, paint)
    }
}
