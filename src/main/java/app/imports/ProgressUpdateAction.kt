/*
 * Runs as a callback that records upload byte counts and a 0 to 1 fraction on the task stored
 * under taskId, then rebuilds the list.
 */
package app.imports

import com.norrenex.app.model.imports.ImportTaskStatus

class ProgressUpdateAction(
    private val viewModel: ImportTaskFragment,
    private val taskId: String,
    private val uploadedBytes: Long,
    private val totalBytes: Long
) : () -> Unit {
    override fun invoke() {
        val vo = viewModel.pendingTasks[taskId]
        // Skips the update if the task is gone or has left UPLOADING.
        if (vo != null && vo.importStatus == ImportTaskStatus.UPLOADING) {
            // For example, 50 of 200 bytes gives 0.25; a zero total gives 0 instead of dividing by
            // zero.
            val progress = if (totalBytes > 0) {
                (uploadedBytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
            } else 0f
            viewModel.pendingTasks[taskId] = vo.copy(
                progress = progress,
                uploadedBytes = uploadedBytes,
                expectedBytes = totalBytes
            )
            viewModel.buildItems()
        }
    }
}
