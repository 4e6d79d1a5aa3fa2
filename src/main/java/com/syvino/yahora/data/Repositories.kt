/*
 * Keeps tags and entries in memory as state flows; each add assigns a new list, so collectors
 * receive every change.
 */
package com.syvino.yahora.data

import kotlinx.coroutines.flow.*
import java.time.Instant

/** A thing to record moments of. */
data class Tag(val id: Long, val name: String)

/** One recorded moment of a tag. */
data class Entry(val id: Long, val tagId: Long, val time: Instant)

/** Holds the tags in memory. */
class TagRepository {
    val tags = MutableStateFlow(emptyList<Tag>())

    fun add(name: String) {
        // The id is the current list size plus one, so with two tags the new one gets 3.
        tags.value += Tag(tags.value.size + 1L, name)
    }
}

/** Holds the entries in memory. */
class EntryRepository {
    val entries = MutableStateFlow(emptyList<Entry>())

    fun add(tagId: Long, time: Instant = Instant.now()) {
        entries.value += Entry(entries.value.size + 1L, tagId, time)
    }
}
