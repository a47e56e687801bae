package R

import androidx.compose.ui.unit.Dp
import n0.g1_2
import n0.h1_2
import n0.i1_2
import n0.s0_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import r0.o_2

/**
 * The first call builds the check mark and stores it. Every later call returns that same stored
 * instance.
 */
val androidx.compose.material.icons.Icons.Filled.`DoneIcon`: ImageVector
    get() {
        if (_done != null) {
            return _done!!
        }
        val builder = ImageVector.Builder(
            "Filled.Done", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null
        )
        val fillType = o_2.b()
        val fill = g1_2(s0_2.b.a(), null)
        val strokeCap = h1_2.a.a()
        val strokeJoin = i1_2.a.a()
        // Check mark outline
        val pathBuilder = PathBuilder()
        pathBuilder.f(9.0f, 16.2f)
        pathBuilder.d(4.8f, 12.0f)
        pathBuilder.e(-1.4f, 1.4f)
        pathBuilder.d(9.0f, 19.0f)
        pathBuilder.d(21.0f, 7.0f)
        pathBuilder.e(-1.4f, -1.4f)
        pathBuilder.d(9.0f, 16.2f)
        pathBuilder.a()
        _done = ImageVector.Builder.d(
            builder, pathBuilder.b(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null
        ).f()
        return _done!!
    }

/**
 * Cache behind DoneIcon. It stays null until the getter first runs, and only that getter writes
 * it.
 */
@Suppress("ObjectPropertyName")
private var _done: ImageVector? = null
