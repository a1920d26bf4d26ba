package com.valberia.fondosdepantallaflamengo.Model

/** A wallpaper of a category; link is the address of its image. */
data class BomModel(val link: String = "")
