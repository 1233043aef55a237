package elrerel

import ui.binding.ExtensionInstanceListBinding
import ui.binding.ExtensionListBinding2

/** The views of an extension list page, under the names the page's code uses. */
val ExtensionListBinding2.createButton get() = actionButton1
val ExtensionListBinding2.switchViewButton get() = actionButton2
val ExtensionListBinding2.rootRefreshLayout get() = swipeRefresh
val ExtensionListBinding2.recyclerView get() = contentRecyclerView
val ExtensionListBinding2.placeholder get() = placeholderShimmer
val ExtensionListBinding2.emptyFlow get() = chainView
val ExtensionListBinding2.emptyText get() = tertiaryView
val ExtensionListBinding2.spacer get() = spacerView

/** The views of an extension's instance list, under the names its load-state collector uses. */
val ExtensionInstanceListBinding.swipeRefresh get() = refreshLayout
val ExtensionInstanceListBinding.contentView get() = recyclerView
val ExtensionInstanceListBinding.progressView get() = placeholder
val ExtensionInstanceListBinding.emptyText get() = textFree
