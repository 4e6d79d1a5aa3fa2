/*
 * Shows the tags as a wrapping row: a tap records an entry, a long press opens a menu leading to
 * the tag's entries, and a floating button opens a dialog that adds a tag. TagCloudViewModel
 * mirrors the tag flow into Compose state and builds the callbacks that change it. TagCloudContent
 * only draws that state and calls those callbacks.
 */
package com.syvino.yahora.ui

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.*
import com.syvino.yahora.data.*
import kotlinx.coroutines.*

/** What the tag cloud shows; a newTagName opens the name dialog. */
data class TagCloudUiState(
    val tags: List<Tag> = emptyList(),
    val menuTag: Tag? = null,
    val newTagName: String? = null,
)

/** The actions of the tag cloud. */
class TagCloudCallbacks(
    val onTagClick: (Tag) -> Unit,
    val onTagLongClick: (Tag) -> Unit,
    val onMenuDismiss: () -> Unit,
    val onViewEntries: () -> Unit,
    val onRename: () -> Unit,
    val onDelete: () -> Unit,
    val onPurge: () -> Unit,
    val onPurgeConfirm: () -> Unit,
    val onPurgeDismiss: () -> Unit,
    val onAddClick: () -> Unit,
    val onAddNameChange: (String) -> Unit,
    val onAddConfirm: () -> Unit,
    val onAddDismiss: () -> Unit,
    val onRenameNameChange: (String) -> Unit,
    val onRenameConfirm: () -> Unit,
    val onRenameDismiss: () -> Unit,
)

/** Holds the tag cloud's state. */
class TagCloudViewModel(private val tagRepository: TagRepository, private val entryRepository: EntryRepository) : ViewModel() {
    var state by mutableStateOf(TagCloudUiState())
        private set

    init {
        // Every emission is re-sorted by name, so Water and Coffee show as Coffee, Water.
        viewModelScope.launch { tagRepository.tags.collect { state = state.copy(tags = it.sortedBy(Tag::name)) } }
    }

    // The lambdas bind by position to TagCloudCallbacks' parameters, so their order must match its
    // declaration. The view-entries action reads menuTag before dismiss clears it. The add confirm
    // stores the trimmed name, so ' Tea ' becomes 'Tea'.
    fun callbacks(onTagSelected: (Tag) -> Unit) = TagCloudCallbacks(
        { entryRepository.add(it.id) },
        { state = state.copy(menuTag = it) },
        ::dismiss,
        { state.menuTag?.let(onTagSelected); dismiss() },
        {}, {}, {}, {}, {},
        { state = state.copy(newTagName = "") },
        { state = state.copy(newTagName = it) },
        { tagRepository.add(state.newTagName.orEmpty().trim()); dismiss() },
        ::dismiss,
        {}, {}, {},
    )

    // Keeps only the tags, so menuTag and newTagName return to null and both the menu and the
    // dialog close.
    private fun dismiss() {
        state = TagCloudUiState(state.tags)
    }

    companion object {
        fun factory(tagRepository: TagRepository, entryRepository: EntryRepository) =
            viewModelFactory { initializer { TagCloudViewModel(tagRepository, entryRepository) } }
    }
}

/**
 * Builds a new TagCloudCallbacks each time it recomposes, wiring onTagSelected into the
 * view-entries action.
 */
@Composable
fun TagCloudScreen(viewModel: TagCloudViewModel, onTagSelected: (Tag) -> Unit) =
    TagCloudContent(viewModel.state, viewModel.callbacks(onTagSelected))

@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun TagCloudContent(state: TagCloudUiState, callbacks: TagCloudCallbacks) = with(ComposableSingletonsTagCloudScreenKt) {
    Scaffold(
        topBar = topBar,
        floatingActionButton = { ExtendedFloatingActionButton(callbacks.onAddClick, content = addTagLabel) },
    ) { padding ->
        FlowRow(Modifier.padding(padding)) {
            for (tag in state.tags) {
                Box {
                    // A tap records an entry for the tag; a long press sets it as menuTag.
                    Text(tag.name, Modifier.combinedClickable(onLongClick = { callbacks.onTagLongClick(tag) }) { callbacks.onTagClick(tag) }.padding(12.dp))
                    // Every tag has its own menu anchored in its Box, but only the one equal to
                    // menuTag is expanded.
                    DropdownMenu(state.menuTag == tag, callbacks.onMenuDismiss) {
                        DropdownMenuItem(viewEntriesLabel, callbacks.onViewEntries)
                    }
                }
            }
        }
    }
    // Null means no dialog; the add button sets an empty string, which opens the dialog with an
    // empty field.
    if (state.newTagName != null) {
        AlertDialog(
            callbacks.onAddDismiss,
            { TextButton(callbacks.onAddConfirm, content = addTagLabel) },
            dismissButton = { TextButton(callbacks.onAddDismiss, content = cancelLabel) },
            text = { OutlinedTextField(state.newTagName, callbacks.onAddNameChange, label = tagNameLabel) },
        )
    }
}
