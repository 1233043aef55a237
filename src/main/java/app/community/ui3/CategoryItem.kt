package app.community.ui3

/** One category that CategoryPicker lists: the [id] it selects and reports, and the [title] it shows. */
class CategoryItem<T>(val id: T, val title: String)
