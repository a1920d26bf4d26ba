package com.valberia.fondosdepantallaflamengo.Model

/** A template of the Create tab; link is the address of its image. */
data class CreateModel(val link: String = "")
