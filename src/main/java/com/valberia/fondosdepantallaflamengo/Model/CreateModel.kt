package com.valberia.fondosdepantallaflamengo.Model

/**
 * The default yields the no-argument constructor that toObjects builds models with.
 */
data class CreateModel(val link: String = "")
