package com.syvino.yahora.ui

/**
 * One row to show: a node plus its depth.
 */
private data class VisibleRow(val node: EntryNode, val depth: Int)
