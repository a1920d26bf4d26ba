package com.valberia.fondosdepantallaflamengo.Model

/**
 * The default yields the no-argument constructor that toObjects builds models with.
 */
data class BomModel(val link: String = "")
