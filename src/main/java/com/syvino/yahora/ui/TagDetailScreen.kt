/*
 * Shows one tag's entries as a collapsible tree of months, weeks, days and times.
 * TagDetailViewModel rebuilds the tree on every entry change and keeps the expanded keys in its
 * state. TagDetailScreen flattens the tree into rows, descending only into expanded nodes. Because
 * expansion is stored by key, open branches survive a rebuild.
 */
package com.syvino.yahora.ui

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.res.*
import androidx.compose.ui.unit.dp
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.*
import com.syvino.yahora.R
import com.syvino.yahora.data.*
import java.time.*
import java.time.format.DateTimeFormatter.ofPattern
import java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR
import kotlinx.coroutines.*

/** A node of the entry tree, keyed uniquely in it. */
sealed interface EntryNode {
    // Must be unique across the whole tree, because it both marks a node as expanded and keys its
    // row in the LazyColumn.
    val key: String
    val children: List<EntryNode> get() = listOf()
}

/** A month's entries by week. */
class MonthNode(val month: YearMonth, override val children: List<WeekNode>) : EntryNode {
    override val key = "$month"
}

/** A week's entries in a month, by day. */
class WeekNode(val month: YearMonth, val week: Int, override val children: List<DayNode>) : EntryNode {
    /**
     * Includes the month because one ISO week can span two months: week 27 of 2026 yields both
     * 2026-06-W27 and 2026-07-W27.
     */
    override val key = "$month-W$week"
}

/** A day's entries. */
class DayNode(val date: LocalDate, override val children: List<TimeNode>) : EntryNode {
    override val key = "$date"
}

/**
 * One row to show: a node plus its depth.
 */
private data class VisibleRow(val node: EntryNode, val depth: Int)

/** Holds a tag's entries as a tree, newest first, in local time. */
class TagDetailViewModel(tagId: Long, tagRepository: TagRepository, entryRepository: EntryRepository) : ViewModel() {
    /**
     * Reads the tag name once, at construction; a tag missing from the repository gives an empty
     * title.
     */
    var state by mutableStateOf(TagDetailUiState(tagRepository.tags.value.find { it.id == tagId }?.name.orEmpty()))
        private set

    init {
        viewModelScope.launch {
            entryRepository.entries.collect { entries ->
                val times = entries.filter { it.tagId == tagId }.sortedByDescending { it.time }
                    .map { TimeNode(LocalDateTime.ofInstant(it.time, ZoneId.systemDefault()), it) }
                // groupBy keeps first-seen order, so with times sorted newest first every level
                // comes out newest first. Times are in the device's zone, so the day an entry
                // falls on depends on that zone.
                val months = times.groupBy { YearMonth.from(it.time) }.map { (month, times) ->
                    val weeks = times.groupBy { it.time.get(WEEK_OF_WEEK_BASED_YEAR) }.map { (week, times) ->
                        WeekNode(month, week, times.groupBy { it.time.toLocalDate() }.map { DayNode(it.key, it.value) })
                    }
                    MonthNode(month, weeks)
                }
                state = state.copy(months = months)
            }
        }
    }

    /**
     * Adds the key if it is absent and removes it if it is present, so toggling 2026-07 twice
     * leaves the set unchanged.
     */
    fun toggle(key: String) {
        state = state.copy(expandedKeys = state.expandedKeys.let { if (key in it) it - key else it + key })
    }

    companion object {
        fun factory(tagId: Long, tagRepository: TagRepository, entryRepository: EntryRepository) =
            viewModelFactory { initializer { TagDetailViewModel(tagId, tagRepository, entryRepository) } }
    }
}

@Composable
fun TagDetailScreen(viewModel: TagDetailViewModel, onBack: () -> Unit) {
    val state = viewModel.state
    // Works depth-first, placing each node before its children's rows, and only when its key is
    // expanded. Collapsing a month therefore hides everything under it, even keys still in the
    // set.
    fun rows(nodes: List<EntryNode>, depth: Int): List<VisibleRow> = nodes.flatMap {
        listOf(VisibleRow(it, depth)) + if (state.isExpanded(it.key)) rows(it.children, depth + 1) else listOf()
    }
    Scaffold(
        topBar = {
            TopAppBar({ Text(state.tagName) }, navigationIcon = { IconButton(onBack, content = ComposableSingletonsTagDetailScreenKt.backIcon) })
        },
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            items(rows(state.months, 0), { it.node.key }) { (node, depth) ->
                Text(
                    when (node) {
                        is MonthNode -> node.month.format(ofPattern("MMMM yyyy"))
                        is WeekNode -> stringResource(R.string.week_label, node.week)
                        is DayNode -> node.date.format(ofPattern("EEEE d"))
                        is TimeNode -> node.time.format(ofPattern("HH:mm"))
                    },
                    Modifier.fillMaxWidth().clickable(node !is TimeNode) { viewModel.toggle(node.key) }.padding(24.dp * depth + 16.dp, 12.dp),
                )
            }
        }
    }
}
