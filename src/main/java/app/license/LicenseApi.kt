package app.license

import bs.a_2
import bs.i_2
import bs.o
import zr.d_2

interface LicenseApi {
    @o("/license")
    fun requestLicense(
        @i_2("x-api-key") apiKey: String?,
        @a_2 requestBody: LicenseRequestBody
    ): d_2<LicenseResponse>
}
