/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.valberia.fondosdepantallaflamengo

class DraggableTextViewExternalSyntheticApiModelOutline0
