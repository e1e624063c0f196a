/*
 * Holds the size, compression format, quality and frame position for one thumbnail request, built
 * from a loosely typed map through fromMap.
 */
package thumb

import android.graphics.Bitmap.CompressFormat

data class ThumbLoadOption(
  val width: Int,
  val height: Int,
  val format: CompressFormat,
  val quality: Int,
  val frame: Long
) {
  
  companion object Factory {
    fun fromMap(map: Map<*, *>): ThumbLoadOption {
      val width = map["width"] as Int
      val height = map["height"] as Int
      val formatValue = map["format"] as Int
      val quality = map["quality"] as Int
      // Each key must be present and hold an Int, or the cast throws; frame arrives as an Int and
      // is widened to Long.
      val frame = (map["frame"] as Int).toLong()
      // 0 selects JPEG, any other value PNG
      val format: CompressFormat = CompressFormat.JPEG.takeIf {
        formatValue == 0
      } ?: CompressFormat.PNG
      
      return ThumbLoadOption(
        width,
        height,
        format,
        quality,
        frame
      )
    }
  }
}
