package interpreter

/** What the developer settings binding holds as its interpreter (nothing in the app sets one). */
interface Interpreter
