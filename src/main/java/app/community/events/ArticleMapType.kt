/*
 * Gives Gson the full generic type for maps from Long to Article lists.
 */
package app.community.events

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.Article

class ArticleMapType : TypeToken<Map<Long, List<Article>>>()
