package com.syvino.yahora.ui

/** Motivo por el que un nombre de etiqueta no es válido. */
enum class TagNameError { BLANK, DUPLICATE, TOO_LONG }
