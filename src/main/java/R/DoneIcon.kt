/*
 * Defines Icons.Filled.DoneIcon, a check mark on a 24 by 24 dp canvas with a 24-unit viewport,
 * built on first read and cached in the file-private _done so every later read returns that one
 * instance.
 */
package R

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType

val androidx.compose.material.icons.Icons.Filled.`DoneIcon`: ImageVector
    get() {
        if (_done != null) {
            return _done!!
        }
        val builder = ImageVector.Builder(
            "Filled.Done", 24.0.dp, 24.0.dp, 24.0f, 24.0f
        )
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        // Check mark outline
        val pathBuilder = PathBuilder()
        // The outline is a band about 1.4 units thick: the short arm runs from (9, 16.2) down-left
        // to (4.8, 12), and the long arm rises from the bottom point (9, 19) to (21, 7).
        pathBuilder.moveTo(9.0f, 16.2f)
        pathBuilder.lineTo(4.8f, 12.0f)
        pathBuilder.lineToRelative(-1.4f, 1.4f)
        pathBuilder.lineTo(9.0f, 19.0f)
        pathBuilder.lineTo(21.0f, 7.0f)
        pathBuilder.lineToRelative(-1.4f, -1.4f)
        pathBuilder.lineTo(9.0f, 16.2f)
        pathBuilder.close()
        _done = builder.addPath(
            pathBuilder.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeCap, strokeJoin, 1.0f,
        ).build()
        return _done!!
    }

@Suppress("ObjectPropertyName")
private var _done: ImageVector? = null
