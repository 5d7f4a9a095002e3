/*
 * Runs applyBitmapTransformations on the IO dispatcher through a companion suspend function, so
 * callers need no instance.
 */
package app.bitmap

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapTransformer(val value: Int) {

    companion object {

        suspend fun process(
            bitmap: Bitmap,
            level: Int,
        ): Bitmap = withContext(Dispatchers.IO) {
            applyBitmapTransformations(bitmap, level)
        }
    }
}
