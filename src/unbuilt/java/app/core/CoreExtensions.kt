/*
 * Adds app() to CoreHolder, returning f_2.l() on every call.
 */
package app.core

import Ve.f_2

fun CoreHolder.app(): f_2 {
    return f_2.l()
}
