package app.task

/**
 * The client the app.task coroutines reach: its secure store (a DAO over the stored entries) and the
 * API client in use, which stays unset until one is made (LaunchTask then fails as an unset lateinit).
 */
object ApiClient {

    private val store = SecureStore()

    @Volatile
    private var client: Client? = null

    fun secureStore(): SecureStore = store

    fun currentClient(): Client? = client

    /** The secure store: [dao] reads its entries; [delegateDao] is how many it has read. */
    class SecureStore {
        val dao = SecureDao()

        fun delegateDao(): Int = dao.loaded.size
    }

    /** The store's entries, read into [loaded] by [load]. */
    class SecureDao {
        private val entries = java.util.concurrent.ConcurrentHashMap<String, String>()

        @Volatile
        var loaded: Map<String, String> = emptyMap()
            private set

        suspend fun load() {
            loaded = HashMap(entries)
        }
    }

    /** An API client in use: its [api]. */
    class Client(val api: Api)

    /** The calls the app.task coroutines make on the client in use. */
    interface Api {
        suspend fun getSecretInfo(id: String): Any?
    }
}
