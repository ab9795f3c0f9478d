/*
 * Deletes the given file and returns File.delete's success flag.
 */
package unnamed

import java.io.File

private suspend fun deleteOutputCoroutine(file: File): Boolean = file.delete()
