/*
 * Holds the tag cloud screen's composable lambdas as fields of one object. Each lambda is built
 * once, when the object initializes, and the same instance is handed out on every recomposition.
 * Most are text labels that read a string resource only when they compose, so they follow the
 * current locale. topBar nests topBarTitle, and contentPreview renders the full screen content
 * from fixed sample data.
 */
package com.syvino.yahora.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syvino.yahora.R
import com.syvino.yahora.data.Tag

/** Caches the composable lambdas into a singleton class. */
object ComposableSingletonsTagCloudScreenKt {
  @JvmField
  internal val tagNameLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_name_label))
  }

  /**
   * Reads topBarTitle, declared further down, only when this lambda runs; by then the object
   * is fully initialized, so that reference is not null.
   */
  @JvmField
  internal val topBar: @Composable () -> Unit = {
    TopAppBar(title = topBarTitle)
  }

  @JvmField
  internal val topBarTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.app_name))
  }

  /**
   * The RowScope receiver lets this label fill slots whose content is laid out in a row, such as
   * Material3 button content.
   */
  @JvmField
  internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  @JvmField
  internal val addTagLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.add_tag))
  }

  /**
   * Builds a two-tag state and passes sixteen empty callbacks by position. Their count and order
   * must match the TagCloudCallbacks constructor, so adding a parameter there needs another lambda
   * here.
   */
  @JvmField
  internal val contentPreview: @Composable () -> Unit = {
    val state = TagCloudUiState(
      tags =
        listOf(
          Tag(id = 1L, name = "Coffee"),
          Tag(id = 2L, name = "Medication"),
        ),
    )
    // Preview callbacks: every action is a no-op.
    val callbacks = TagCloudCallbacks(
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
    )
    TagCloudContent(state = state, callbacks = callbacks)
  }

  @JvmField
  internal val viewEntriesLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_view_entries))
  }

  @JvmField
  internal val renameLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_rename))
  }

  @JvmField
  internal val deleteLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_delete))
  }

  @JvmField
  internal val purgeLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_purge))
  }

  /**
   * Shows the same string as cancelLabel but is a separate instance, so a change to one does not
   * change the other.
   */
  @JvmField
  internal val purgeCancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  @JvmField
  internal val purgeConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_delete))
  }

  @JvmField
  internal val purgeDialogText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.purge_tag_dialog_text))
  }
}
