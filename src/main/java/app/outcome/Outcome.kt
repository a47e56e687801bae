/*
 * Tells success, failure and pending results apart through three subclasses that carry no data.
 */
package app.outcome

sealed class Outcome {
    class Success : Outcome()

    class Failure : Outcome()

    class Pending : Outcome()
}
