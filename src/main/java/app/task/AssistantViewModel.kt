package app.task

import app.assistant.AssistantFragment
import app.viewmodel.CreateNoteViewModel

/** The assistant screen's view model, as the lazy value that its fragment creates. */
@Suppress("UNCHECKED_CAST")
internal val AssistantFragment.viewModel: Lazy<CreateNoteViewModel>
    get() = `viewModel$delegate` as Lazy<CreateNoteViewModel>
