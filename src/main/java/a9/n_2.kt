package a9

import coil.decode.DataSource

data class n_2(
    val a: y8.n_2,
    val b: String?,
    val c: DataSource,
) : h_2()
