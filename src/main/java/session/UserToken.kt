package session

import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel

/** The Firebase uid MainActivity caches under "global#KEY_USER_TOKEN" on start. */
fun InMemoryCacheViewModel.getUserToken(): String? = get<String>("global#KEY_USER_TOKEN")

/** getUserToken in the static form SendSubjectEffect calls. */
fun userTokenOf(cache: InMemoryCacheViewModel): String? = cache.getUserToken()
