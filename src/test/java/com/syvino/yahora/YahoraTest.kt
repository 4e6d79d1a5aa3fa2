/*
 * Drives the real activity through Compose test finders. Before each test it resets the
 * process-wide repositories, so every test starts with the same two tags and no entries. Helpers
 * find nodes by text or by the back icon's description. open() reaches a tag's entries through the
 * long-press menu.
 */
package com.syvino.yahora

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.*
import androidx.test.ext.junit.runners.*
import com.syvino.yahora.data.*
import java.time.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*

/** Runs the app as a user does. */
@RunWith(AndroidJUnit4::class)
class YahoraTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun addTags() {
        // The companion repositories outlive the activity, so each test must overwrite what
        // earlier tests added.
        MainActivity.tagRepository.tags.value = listOf(Tag(1, "Water"), Tag(2, "Coffee"))
        MainActivity.entryRepository.entries.value = emptyList()
    }

    private fun text(text: String) = rule.onNodeWithText(text)

    private fun back() = rule.onNodeWithContentDescription("Back")

    private fun open(tag: String) {
        text(tag).performTouchInput { longClick() }
        text("View entries").performClick()
        back().assertExists()
    }

    @Test
    fun startShowsTagsSortedByName() {
        text("Yahora").assertExists()
        assertTrue(text("Coffee").getBoundsInRoot().left < text("Water").getBoundsInRoot().left)
    }

    @Test
    fun addTagStoresTheName() {
        text("Add tag").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Tea")
        // The dialog's confirm button shares the floating button's label, so the finder is limited
        // to the dialog.
        rule.onNode(hasText("Add tag") and hasAnyAncestor(isDialog())).performClick()
        text("Tag name").assertDoesNotExist()
        text("Tea").assertExists()
    }

    @Test
    fun tapRecordsNow() {
        text("Coffee").performClick()
        val entry = MainActivity.entryRepository.entries.value.single()
        // Id 2 is Coffee, and the check allows a minute for the time recorded by the tap.
        assertTrue(entry.tagId == 2L && entry.time > Instant.now().minusSeconds(60))
    }

    @Test
    fun longPressOpensEntriesAndBothBacksReturn() {
        open("Coffee")
        back().performClick()
        open("Water")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        text("Add tag").assertExists()
    }

    @Test
    fun detailShowsEntriesAsTreeNewestFirst() {
        listOf("2026-06-30T08:00", "2026-07-01T14:05").forEach {
            // The two times fall on either side of a month end but in the same ISO week, which
            // yields two Week 27 rows.
            MainActivity.entryRepository.add(2, LocalDateTime.parse(it).atZone(ZoneId.systemDefault()).toInstant())
        }
        open("Coffee")
        text("June 2026").performClick()
        text("July 2026").performClick()
        rule.onAllNodesWithText("Week 27").assertCountEquals(2)[0].performClick()
        text("Tuesday 30").assertDoesNotExist()
        text("Wednesday 1").performClick()
        text("14:05").assertExists()
        text("July 2026").performClick()
        // Collapsing July hides its time row, even though the week and day keys stay expanded.
        text("14:05").assertDoesNotExist()
    }
}
