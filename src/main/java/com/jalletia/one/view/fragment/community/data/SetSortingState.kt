package com.jalletia.one.view.fragment.community.data

import com.jalletia.one.community.constants.EventSorting

/** Sets the events' sort order of the community state (the form SortToggle calls). */
fun SetSortingState(viewModel: CommunityUiStateViewModel, sorting: EventSorting) = viewModel.setSorting(sorting)
