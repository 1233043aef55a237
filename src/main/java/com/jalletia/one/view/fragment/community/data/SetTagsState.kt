package com.jalletia.one.view.fragment.community.data

/** Sets the community state's tags to the loaded list's strings; a null list sets none. */
fun SetTagsState(viewModel: CommunityUiStateViewModel, tags: List<*>?) =
    viewModel.setTags(tags.orEmpty().filterIsInstance<String>())
