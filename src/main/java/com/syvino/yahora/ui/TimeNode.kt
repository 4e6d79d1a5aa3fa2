/*
 * Wraps an entry with a time as a node whose key comes from the entry's id.
 */
package com.syvino.yahora.ui

import com.syvino.yahora.data.Entry
import java.time.LocalDateTime

data class TimeNode(val time: LocalDateTime, val entry: Entry) : EntryNode {
    override val key = "entry-${entry.id}"
}
