package app.network2

import okhttp3.Response

abstract class ResponseParser() {

    constructor(marker: Int) : this()

    companion object {
        @JvmStatic
        fun parse(response: Response): DispatchState {
            val code = response.code
            // The body can be read only once; a null body becomes an empty string.
            val body = response.body?.string() ?: ""
            val dispatchState = DispatchState(code, body)
            // Runs the state's string entry point through its dispatcher; the result is not used
            DispatchState.dispatch(
                arrayOf<Any?>(dispatchState),
                623000078,
                -623000074,
                System.identityHashCode(dispatchState)
            ) as String?
            return dispatchState
        }
    }
}
