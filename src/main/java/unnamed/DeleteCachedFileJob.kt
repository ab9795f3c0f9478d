/*
 * Deletes the held attachment's file, yielding null when no attachment or file is held.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal fun deleteCachedFile(holder: Ref.ObjectRef<StagedAttachment?>): Boolean? {
    return holder.element?.file?.delete()
}
