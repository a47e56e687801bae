/*
 * Defines the Filled.ArrowBackIcon extension on Icons.Filled, a left-pointing arrow on a 24 by 24
 * dp canvas with a 24-unit viewport. The getter builds the vector on first read and stores it in
 * the file-private _arrowBack, so every later read returns that same ImageVector without
 * rebuilding the path.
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

val androidx.compose.material.icons.Icons.Filled.`ArrowBackIcon`: ImageVector
    get() {
        if (_arrowBack != null) {
            return _arrowBack!!
        }
        val builder = ImageVector.Builder(
            "Filled.ArrowBack", 24.0.dp, 24.0.dp, 24.0f, 24.0f
        )
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        // Arrow outline
        val pathBuilder = PathBuilder()
        // Traced, the shaft is a band from x 7.83 to x 20 between y 11 and y 13, and the head's
        // tip sits at (4, 12) with its outer corners at (12, 4) and (12, 20).
        pathBuilder.moveTo(20.0f, 11.0f)
        pathBuilder.horizontalLineTo(7.83f)
        pathBuilder.lineToRelative(5.59f, -5.59f)
        pathBuilder.lineTo(12.0f, 4.0f)
        pathBuilder.lineToRelative(-8.0f, 8.0f)
        pathBuilder.lineToRelative(8.0f, 8.0f)
        pathBuilder.lineToRelative(1.41f, -1.41f)
        pathBuilder.lineTo(7.83f, 13.0f)
        pathBuilder.horizontalLineTo(20.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        pathBuilder.close()
        // Only a fill is given; the stroke argument is null, so no outline is drawn around the
        // path.
        _arrowBack = builder.addPath(
            pathBuilder.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeCap, strokeJoin, 1.0f,
        ).build()
        return _arrowBack!!
    }

@Suppress("ObjectPropertyName")
private var _arrowBack: ImageVector? = null
