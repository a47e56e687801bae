package R

import androidx.compose.ui.unit.Dp
import n0.g1_2
import n0.h1_2
import n0.i1_2
import n0.s0_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import r0.o_2

val androidx.compose.material.icons.Icons.Filled.`ArrowBackIcon`: ImageVector
    get() {
        // The first call builds the icon and stores it. Every later call returns that same stored
        // instance.
        if (_arrowBack != null) {
            return _arrowBack!!
        }
        val builder = ImageVector.Builder(
            "Filled.ArrowBack", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null
        )
        val fillType = o_2.b()
        val fill = g1_2(s0_2.b.a(), null)
        val strokeCap = h1_2.a.a()
        val strokeJoin = i1_2.a.a()
        // Arrow outline
        val pathBuilder = PathBuilder()
        pathBuilder.f(20.0f, 11.0f)
        pathBuilder.c(7.83f)
        pathBuilder.e(5.59f, -5.59f)
        pathBuilder.d(12.0f, 4.0f)
        pathBuilder.e(-8.0f, 8.0f)
        pathBuilder.e(8.0f, 8.0f)
        pathBuilder.e(1.41f, -1.41f)
        pathBuilder.d(7.83f, 13.0f)
        pathBuilder.c(20.0f)
        pathBuilder.g(-2.0f)
        pathBuilder.a()
        _arrowBack = ImageVector.Builder.d(
            builder, pathBuilder.b(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null
        ).f()
        return _arrowBack!!
    }

/**
 * Cache behind ArrowBackIcon. It stays null until the getter first runs, and only that getter
 * assigns it.
 */
@Suppress("ObjectPropertyName")
private var _arrowBack: ImageVector? = null
