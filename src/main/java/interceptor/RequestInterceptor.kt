package interceptor

/**
 * A request interceptor, known in the logs by its name (ChatDebugSupplier: "requestInterceptor:
 * [name] connected").
 */
interface RequestInterceptor {
    val name: String
}
