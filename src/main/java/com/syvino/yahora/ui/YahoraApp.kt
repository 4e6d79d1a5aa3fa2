/*
 * Switches between the tag cloud and one tag's detail screen using a single saveable tag id, where
 * null means the cloud. Picking a tag in the cloud sets the id, and both system back and the
 * detail screen's back callback clear it. Each screen gets its view model from a factory built
 * from the two repositories passed in.
 */
package com.syvino.yahora.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syvino.yahora.data.EntryRepository
import com.syvino.yahora.data.TagRepository

/** Shows the tag cloud, or the detail screen of the selected tag. */
@Composable
fun YahoraApp(
    tagRepository: TagRepository,
    entryRepository: EntryRepository,
    modifier: Modifier = Modifier,
) {
    // Survives configuration changes and process recreation, so an open detail screen is restored.
    var selectedTagId by rememberSaveable { mutableStateOf<Long?>(null) }

    // Enabled only while a tag is open, so on the cloud screen back goes to the default handling.
    BackHandler(enabled = selectedTagId != null) {
        selectedTagId = null
    }

    // Opening a tag slides the new screen in from the right (offset = width × 1), and returning
    // slides it in from the left (× -1).
    AnimatedContent(
        targetState = selectedTagId,
        modifier = modifier,
        transitionSpec = {
            val forward = targetState != null
            val direction = if (forward) 1 else -1
            (slideInHorizontally { it * direction } + fadeIn())
                .togetherWith(fadeOut())
        },
        label = "destination",
    ) { id ->
        if (id == null) {
            // Unkeyed, so the cloud keeps the same view model each time it is shown again.
            val viewModel: TagCloudViewModel = viewModel(
                factory = TagCloudViewModel.factory(tagRepository, entryRepository),
            )
            TagCloudScreen(
                viewModel = viewModel,
                onTagSelected = { tag -> selectedTagId = tag.id },
            )
        } else {
            // Keyed per tag so each tag gets its own view model.
            val viewModel: TagDetailViewModel = viewModel(
                key = "tag-detail-$id",
                factory = TagDetailViewModel.factory(id, tagRepository, entryRepository),
            )
            TagDetailScreen(
                viewModel = viewModel,
                onBack = { selectedTagId = null },
            )
        }
    }
}
