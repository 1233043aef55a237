package app.imagedata

object Dimens {

    /**
     * A Float val rather than a const, read through the Dimens object.
     */
    val DEFAULT_SIZE = 110f
}
