@file:JvmName("SmthThemeKt")

package unnamed

/** The bottom bars read the palette under this facade; it is [LocalColors]. */
fun getLocalColors() = LocalColors
