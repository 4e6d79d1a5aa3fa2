/*
 * Holds the tag detail screen's composable lambdas as fields of one object: a back arrow icon,
 * plus the text for an entry delete menu item and its dialog. Each lambda is created once and
 * reused across recompositions, while its strings resolve only when it composes.
 */
package com.syvino.yahora.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syvino.yahora.R

/** Caches the composable lambdas into a singleton class. */
object ComposableSingletonsTagDetailScreenKt {
  /**
   * The auto-mirrored arrow flips in right-to-left layouts, and the content description gives
   * screen readers the back label.
   */
  @JvmField
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = stringResource(R.string.action_back),
    )
  }

  /**
   * The RowScope receiver lets this label and the cancel label fill row-laid button slots.
   */
  @JvmField
  internal val deleteEntryConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_delete))
  }

  @JvmField
  internal val deleteEntryCancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  @JvmField
  internal val deleteEntryDialogTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.delete_entry_dialog_title))
  }

  @JvmField
  internal val deleteEntryLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.entry_menu_delete))
  }
}
