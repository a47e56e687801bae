/*
 * Marks any type that exposes a read-only string label.
 */
package app.changes

interface Labeled {
    val label: String
}
