package com.valberia.fondosdepantallaflamengo.Model

/**
 * Defaults give the no-argument constructor that toObjects needs; name is the shown label.
 */
data class catModel(val id: String = "", val name: String = "")
