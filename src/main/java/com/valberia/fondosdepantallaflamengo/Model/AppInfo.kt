package com.valberia.fondosdepantallaflamengo.Model

/**
 * packageName completes the store link; iconUrl is read by loadImage.
 */
data class AppInfo(val name: String, val packageName: String, val iconUrl: String)
