package app.loglevel

/** The levels a [app.logging3.Logger] logs at, one a method, from the most to the least verbose; [None] logs nothing. */
enum class LogLevel { Verbose, Debug, Info, Warn, Error, None }
