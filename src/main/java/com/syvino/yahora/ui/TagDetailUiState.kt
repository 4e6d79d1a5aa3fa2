package com.syvino.yahora.ui

/**
 * Estado de la pantalla detalle de una etiqueta.
 *
 * Estructura espejada del árbol (Mes → Semana → Día).
 */
data class TagDetailUiState(
    val tagName: String = "",
    val months: List<MonthNode> = emptyList(),
    val expandedKeys: Set<String> = emptySet(),

    // Menú "⋮".
    val menuEntryId: Long? = null,

    // Entrada pendiente de confirmar su borrado.
    val entryPendingDeletion: TimeNode? = null
) {
    /** Si la clave está expandida. */
    fun isExpanded(key: String): Boolean = expandedKeys.contains(key)
}
