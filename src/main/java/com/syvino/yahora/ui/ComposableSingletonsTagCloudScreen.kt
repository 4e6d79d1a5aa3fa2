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
  internal val lambda1607497554: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_name_label))
  }

  /**
   * Reads lambda367366047, declared further down, only when this lambda runs; by then the object
   * is fully initialized, so that reference is not null.
   */
  @JvmField
  internal val lambda204150627: @Composable () -> Unit = {
    TopAppBar(title = lambda367366047)
  }

  @JvmField
  internal val lambda367366047: @Composable () -> Unit = {
    Text(text = stringResource(R.string.app_name))
  }

  /**
   * The RowScope receiver limits this to content slots that provide a RowScope, unlike the plain
   * title lambdas.
   */
  @JvmField
  internal val lambda262023059: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  @JvmField
  internal val lambda1227912791: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.add_tag))
  }

  /**
   * Two sample tags give the content something to lay out. The sixteen callbacks are positional,
   * so their count and order must match the TagCloudCallbacks constructor.
   */
  @JvmField
  internal val lambda709536421: @Composable () -> Unit = {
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
  internal val lambda971336252: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_view_entries))
  }

  @JvmField
  internal val lambda1756079223: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_rename))
  }

  @JvmField
  internal val lambda1301435035: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_delete))
  }

  @JvmField
  internal val lambda310838748: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_menu_purge))
  }

  @JvmField
  internal val lambda2029423822: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  @JvmField
  internal val lambda1536946705: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_delete))
  }

  @JvmField
  internal val lambda672306329: @Composable () -> Unit = {
    Text(text = stringResource(R.string.purge_tag_dialog_text))
  }
}
