/*
 * Sets Compose content in a Material theme, passing YahoraApp the companion's repositories on
 * every creation.
 */
package com.syvino.yahora

import android.os.Bundle
import androidx.activity.*
import androidx.activity.compose.*
import androidx.compose.material3.*
import com.syvino.yahora.data.*
import com.syvino.yahora.ui.*

/** Shows the app on repositories that the process shares. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { YahoraApp(tagRepository, entryRepository) } }
    }

    // Created once per process, so data outlives activity recreation and tests can seed it.
    companion object {
        val tagRepository = TagRepository()
        val entryRepository = EntryRepository()
    }
}
