package livedata

/** A view model's value that its screen both shows and sets (two-way bound): an [ObservableValue]. */
open class MutableState<T>(initial: T) : ObservableValue<T>(initial)
