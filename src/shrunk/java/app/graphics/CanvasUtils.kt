/*
 * Holds an empty platform Canvas and an extension that casts Canvas to AndroidCanvas.
 */
package app.graphics

object CanvasUtils {
    val emptyCanvas = android.graphics.Canvas()

    val Canvas.sharedCanvas: android.graphics.Canvas
        get() = (this as AndroidCanvas).a
}
