@file:JvmName("FontScalerKt")

package unnamed

/** The likes list's name for the reading font scale. */
val LocalFontScaler get() = LocalFontScale
