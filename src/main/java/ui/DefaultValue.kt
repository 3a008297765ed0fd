package ui

/** The value a DefaultValueProvider of an unknown kind hands out. */
object DefaultValue
