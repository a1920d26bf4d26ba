/*
 * Holds shared string constants: storage paths, an image name, ad unit ids, a quality label and
 * user-facing texts for toasts, dialogs and buttons; DraggableTextView takes its dialog titles and
 * button labels from here.
 */
package com.valberia.fondosdepantallaflamengo

object Constant {
    const val ID_HOME = "0004r7W6kdX1QaPWeGlS"
    const val DownloadUrlTarget = "/Pictures/Screenshots/Flamengo/"
    const val DownloadUrl = "/Screenshots/Flamengo"
    const val NombreImage = "Flamengo"
    const val ADMOB_INTERTISIAL_CODE2 = "ca-app-pub-0000000000000000/0000000000"
    const val ADMOB_INTERTISIAL_CODE = "ca-app-pub-0000000000000000/0000000000"
    const val ADMOB_OPEN_ADS = "ca-app-pub-0000000000000000/0000000000"
    const val ADMOB_BANNER1_CODE = "ca-app-pub-0000000000000000/0000000000"
    const val ADMOB_BANNER2_CODE = "ca-app-pub-0000000000000000/0000000000"
    const val ADMOB_BANNER3_CODE = "ca-app-pub-0000000000000000/0000000000"
    const val IMGQUALITY= "4K"
    const val TXTTOASTDOWLOAD= "Image selected"
    const val TXTDOWLOAD= "Set Wallpaper"
    const val TXTOTERSIMAGE= "Could not get selected image"
    const val TXTERRIMAGE= "Error setting wallpaper"
    const val TXTSETIMAGE= "Wallpaper set"
    /**
     * EDITNAME titles the name dialog and EDITNUMBER the number dialog, though both dialogs set
     * the entered text.
     */
    const val EDITNAME= "Edit Name"
    const val EDITNUMBER= "Edit Number"
    const val ERRORCAP= "Error capturing screen"
    const val DEFAULTNAMEPALYER= "Name"
    /**
     * These label the dialog buttons, whose clicks are handled in the dialog's show listener.
     */
    const val BTNACEPT= "Accept"
    const val BTNCANCEL= "Cancel"
}
